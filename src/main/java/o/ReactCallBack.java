/*
 * Immutable value type around a callback name. Equality and hash depend on the name alone, so two
 * instances with the same name are interchangeable as map keys or set members.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ReactCallBack {

		private final String name;

		public ReactCallBack(final String _name) {
			Preconditions.checkNotNull(_name, "_name");
			this.name = _name;
		}

		public final String getName() {
			return this.name;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof ReactCallBack)) {
				return false;
			}
			final ReactCallBack other = (ReactCallBack) obj;
			// Kotlin's Intrinsics.areEqual compares with equals and treats two nulls as equal.
			return !Intrinsics.areEqual(this.name, other.name) ? false : true;
		}

		@Override
		public int hashCode() {
			return this.name.hashCode();
		}

		@Override
		public String toString() {
			return "ReactCallBack(_name=" + this.name + ')';
		}
	}
