package o;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ForwardingExtractorInput;

/**
 * Reports every position of the wrapped source relative to a fixed offset, which must not
 * exceed the source's current position.
 */
final class OffsetLongCounter extends ForwardingExtractorInput {

	private final long offset;

	public OffsetLongCounter(ExtractorInput layuoutNodeLayoutDelegate, long counter) {
		super(layuoutNodeLayoutDelegate);
		// Checked only here, so the first reported position is zero or more. Later positions are
		// relative to the same offset and are not checked again.
		Assertions.checkArgument(layuoutNodeLayoutDelegate.getPosition() >= counter);
		this.offset = counter;
	}

	@Override
	public long getPosition() {
		return super.getPosition() - this.offset;
	}

	@Override
	public long getPeekPosition() {
		// Every position is shifted by the same offset, so gaps between positions stay the same.
		return super.getPeekPosition() - this.offset;
	}

	@Override
	public long getLength() {
		return super.getLength() - this.offset;
	}
}
