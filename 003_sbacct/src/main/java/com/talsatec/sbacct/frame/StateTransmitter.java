/*
 * Declares one callback that enables or disables an implementer's children.
 */
package com.talsatec.sbacct.frame;

public interface StateTransmitter {
	void setChildrenEnabled(boolean enabled);
}
