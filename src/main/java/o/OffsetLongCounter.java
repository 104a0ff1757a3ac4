package o;

/**
 * Reports every position of the wrapped source relative to a fixed offset, which must not
 * exceed the source's current position.
 */
final class OffsetLongCounter extends ForwardingPositionSource {

	private final long offset;

	public OffsetLongCounter(PositionSource layuoutNodeLayoutDelegate, long counter) {
		super(layuoutNodeLayoutDelegate);
		// Checked only here, so the first reported position is zero or more. Later positions are
		// relative to the same offset and are not checked again.
		Checks.checkArgument(layuoutNodeLayoutDelegate.getPosition() >= counter);
		this.offset = counter;
	}

	@Override
	public long getPosition() {
		return super.getPosition() - this.offset;
	}

	@Override
	public long getLookaheadPosition() {
		// Every position is shifted by the same offset, so gaps between positions stay the same.
		return super.getLookaheadPosition() - this.offset;
	}

	@Override
	public long getEndPosition() {
		return super.getEndPosition() - this.offset;
	}
}
