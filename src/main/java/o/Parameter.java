/*
 * Function argument that holds either literal JSON text or a compiled Path, tagged by ParamType.
 * Its evaluated value is supplied later through a late-binding callback.
 */
package o;

import com.jayway.jsonpath.internal.Path;
import com.jayway.jsonpath.internal.function.ParamType;
import com.jayway.jsonpath.internal.function.latebinding.ILateBindingValue;

public class Parameter {

	private Boolean enabled = false;
	private ParamType type;
	private String value;
	private Path invoker;
	private ILateBindingValue callback;

	public Parameter(String value) {
		this.value = value;
		this.type = ParamType.JSON;
	}

	public Parameter(Path invoker) {
		this.invoker = invoker;
		this.type = ParamType.PATH;
	}

	/**
	 * Leaves type, value and invoker null, so such a parameter depends on the callback alone.
	 */
	public Parameter() {
	}


	/**
	 * callback starts out null, so setCallback has to run before execute.
	 */
	public Object execute(){
		return callback.get();
	}

	public void setCallback(ILateBindingValue callback) {
		this.callback = callback;
	}

	public Path getInvoker() {
		return invoker;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		// This unboxes the Boolean, so enabled has to stay non-null.
		return enabled;
	}

	public ParamType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
