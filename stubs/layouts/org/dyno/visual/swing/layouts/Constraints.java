/*
 * Stand-in for org.dyno.visual.swing.layouts.Constraints, from the runtime of a GUI designer's
 * layout, which no package registry serves. Only what FileSelection calls, written from its callers.
 */
package org.dyno.visual.swing.layouts;

/**
 * Where a component added to a GroupLayout stands: one Leading for each axis.
 */
public class Constraints {
	final Leading horizontal;
	final Leading vertical;

	/**
	 * Constraints of a horizontal and a vertical position.
	 */
	public Constraints(Leading horizontal, Leading vertical) {
		this.horizontal = horizontal;
		this.vertical = vertical;
	}
}
