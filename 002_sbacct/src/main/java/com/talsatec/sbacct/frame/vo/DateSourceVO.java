package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.newframe.vo.DateSourceVO_New;

/**
 * Values of the old window's data source page (DateSource): the chosen radio button and the
 * user CSV file. The newer window keeps the same values and writes the same DateSourceVO.csv in
 * DateSourceVO_New, so this takes all of them from there.
 */
public class DateSourceVO extends DateSourceVO_New {
}
