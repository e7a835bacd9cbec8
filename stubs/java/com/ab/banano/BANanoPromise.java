// Stand-in for the web library's BANanoPromise: a page promise, settled when it is made.
package com.ab.banano;

public class BANanoPromise {
	private final Object value;
	private final Exception rejection;

	public BANanoPromise() {
		this(null, null);
	}
	public BANanoPromise(Object value, Exception rejection) {
		this.value = value;
		this.rejection = rejection;
	}
	/**
	 * Returns the resolved value, which the caller assigns to the variable it names; a rejection is
	 * thrown, so the rest of the sub is skipped as on the page.
	 */
	public Object Then(Object variable) throws Exception {
		if (rejection != null)
			throw rejection;
		return value;
	}
	/** Nothing to do: a rejection was already thrown by Then. */
	public void Else(Object variable) {
	}
	public void End() {
	}
}
