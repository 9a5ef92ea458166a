/*
 * Stand-in for org.dyno.visual.swing.layouts.GroupLayout, from the runtime of a GUI designer's
 * layout, which no package registry serves. Only what FileSelection calls, written from its callers.
 */
package org.dyno.visual.swing.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Places each component where the Constraints it was added with say, inside the container's insets.
 */
public class GroupLayout implements LayoutManager2 {
	private final Map<Component, Constraints> constraints = new HashMap<Component, Constraints>();

	public void addLayoutComponent(Component comp, Object constraint) {
		constraints.put(comp, (Constraints) constraint);
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		for (Map.Entry<Component, Constraints> e : constraints.entrySet()) {
			Dimension preferred = e.getKey().getPreferredSize();
			Leading h = e.getValue().horizontal;
			Leading v = e.getValue().vertical;
			e.getKey().setBounds(insets.left + h.offset, insets.top + v.offset, h.size(preferred.width),
					v.size(preferred.height));
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		int width = 0, height = 0;
		for (Map.Entry<Component, Constraints> e : constraints.entrySet()) {
			Dimension preferred = e.getKey().getPreferredSize();
			Leading h = e.getValue().horizontal;
			Leading v = e.getValue().vertical;
			width = Math.max(width, h.offset + h.size(preferred.width));
			height = Math.max(height, v.offset + v.size(preferred.height));
		}
		return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
