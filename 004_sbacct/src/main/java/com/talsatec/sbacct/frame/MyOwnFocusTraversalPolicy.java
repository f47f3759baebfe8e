package com.talsatec.sbacct.frame;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Tab order that follows the given list and wraps at both ends. Components that cannot take the
 * focus at the moment (disabled, hidden or not focusable) are skipped. From a component that is
 * not in the list, Tab goes to the first one and Shift+Tab to the last one.
 */
public class MyOwnFocusTraversalPolicy extends FocusTraversalPolicy {
	private final List<Component> order;

	public MyOwnFocusTraversalPolicy(List<Component> order) {
		this.order = new ArrayList<Component>(order);
	}

	public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
		return next(order.indexOf(aComponent), 1);
	}

	public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
		int index = order.indexOf(aComponent);
		return next(index < 0 ? order.size() : index, -1);
	}

	public Component getFirstComponent(Container focusCycleRoot) {
		return next(-1, 1);
	}

	public Component getLastComponent(Container focusCycleRoot) {
		return next(order.size(), -1);
	}

	public Component getDefaultComponent(Container focusCycleRoot) {
		return getFirstComponent(focusCycleRoot);
	}

	/** The first component from index, going by step, that can take the focus; null if none. */
	private Component next(int index, int step) {
		int size = order.size();
		for (int i = 1; i <= size; i++) {
			Component c = order.get(Math.floorMod(index + step * i, size));
			if (c != null && c.isFocusable() && c.isEnabled() && c.isShowing()) {
				return c;
			}
		}
		return null;
	}
}
