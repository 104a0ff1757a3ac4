/*
 * Abstract serializable type whose kotlinx serialisation is handled by setCurrentTabTag. The
 * public byte constructors ignore their argument and forward to private no-argument constructors.
 * Companion is held as one static instance.
 */
package o;

import kotlinx.serialization.Serializable;

@Serializable(with = setCurrentTabTag.class)
public abstract class getCurrentTab {
	public static final Companion Companion = new Companion((byte) 0);

	private getCurrentTab() {}

	public getCurrentTab(byte b) {
		this();
	}

	public static final class Companion {
		private Companion() {}

		public Companion(byte b) {
			this();
		}
	}
}
