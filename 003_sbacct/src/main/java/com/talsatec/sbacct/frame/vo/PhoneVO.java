package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.newframe.vo.PhoneVO_New;

/**
 * A phone of the old Extension Mobility page. It is the same row as the newer window's
 * PhoneVO_New (name, description, device pool, protocol, model), so it takes it from there.
 */
public class PhoneVO extends PhoneVO_New {
}
