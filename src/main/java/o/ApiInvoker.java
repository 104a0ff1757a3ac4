/*
 * Contract for invoking on a host within a scope, given ordered parameters.
 */
package o;

import java.util.List;

public interface ApiInvoker {

	Object invoke(Object host, Scope scope, final List<Parameter> params);

}
