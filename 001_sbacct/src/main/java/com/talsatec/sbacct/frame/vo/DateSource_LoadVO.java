package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.newframe.vo.DateSourceLoadVO_New;

/**
 * Values of the old window's load page (DateSource_load). The newer window keeps the same
 * values, the same DateSource_LoadVO.csv and the same comparison in DateSourceLoadVO_New, so this
 * takes all of them from there.
 */
public class DateSource_LoadVO extends DateSourceLoadVO_New {
}
