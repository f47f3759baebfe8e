package com.talsatec.sbacct.frame.vo;

import java.util.List;

/**
 * A device mobility info entry (name, subnet and subnet mask size) with the device pools that
 * refer to it.
 */
public class DMI_DEVICEPOOL_CSS_VO {
	private String dmi_name = "";
	private String dmi_subnet = "";
	private String dmi_subNetMaskSz = "";
	private List<DEVICE_CSS_VO> device_css_vo = null;
	private int current = 0;

	public String getDmi_name() {
		return dmi_name;
	}

	public void setDmi_name(String dmi_name) {
		this.dmi_name = dmi_name;
	}

	public String getDmi_subnet() {
		return dmi_subnet;
	}

	public void setDmi_subnet(String dmi_subnet) {
		this.dmi_subnet = dmi_subnet;
	}

	public String getDmi_subNetMaskSz() {
		return dmi_subNetMaskSz;
	}

	public void setDmi_subNetMaskSz(String dmi_subNetMaskSz) {
		this.dmi_subNetMaskSz = dmi_subNetMaskSz;
	}

	public List<DEVICE_CSS_VO> getDevice_css_vo() {
		return device_css_vo;
	}

	public void setDevice_css_vo(List<DEVICE_CSS_VO> device_css_vo) {
		this.device_css_vo = device_css_vo;
		this.current = 0;
	}

	/**
	 * The device pool the next phone found in this subnet goes to. With several device pools on
	 * one entry they take turns (round robin), so the phones are spread over all of them. Null
	 * when no device pool refers to the entry.
	 */
	public DEVICE_CSS_VO getCurrent_device_css_vo() {
		if (device_css_vo == null || device_css_vo.isEmpty()) {
			return null;
		}
		DEVICE_CSS_VO vo = device_css_vo.get(current % device_css_vo.size());
		current = (current + 1) % device_css_vo.size();
		return vo;
	}
}
