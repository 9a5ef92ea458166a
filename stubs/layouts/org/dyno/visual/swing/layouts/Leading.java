/*
 * Stand-in for org.dyno.visual.swing.layouts.Leading, from the runtime of a GUI designer's layout,
 * which no package registry serves. Only what FileSelection calls, written from its callers.
 */
package org.dyno.visual.swing.layouts;

/**
 * A position along one axis: an offset from the container's leading edge and a size.
 */
public class Leading {
	final int offset;
	// The component's preferred size is used where this is negative.
	final int size;

	/**
	 * A position with a fixed size.
	 */
	public Leading(int offset, int size, int leadingGap, int trailingGap) {
		this.offset = offset;
		this.size = size;
	}

	/**
	 * A position at the component's preferred size.
	 */
	public Leading(int offset, int leadingGap, int trailingGap) {
		this(offset, -1, leadingGap, trailingGap);
	}

	int size(int preferred) {
		return size < 0 ? preferred : size;
	}
}
