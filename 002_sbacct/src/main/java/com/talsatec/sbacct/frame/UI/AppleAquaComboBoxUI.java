/*
 * Customizes an Aqua combo box so it acts as a read-only picker driven by arrow keys. The
 * constructor works on the combo box it is given. It turns on the editor so the selected text
 * shows in a bordered text field, and locks that field against typing. It then replaces every key
 * listener on the field with one handler: Up and Down step the selection and copy its text into
 * the field, while Shift, Enter and Space close the popup. The arrow button and popup position are
 * overridden to match the field's borders.
 */
package com.talsatec.sbacct.frame.UI;

import com.apple.laf.AquaComboBoxUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * 苹果UI.
 */
public class AppleAquaComboBoxUI extends AquaComboBoxUI {
	
	/**
	 * Combo box passed to the constructor; the key handler reads and changes its selection and
	 * item count.
	 */
	JComboBox combobox = null;
	
	public AppleAquaComboBoxUI(JComboBox combobox){
		this.combobox = combobox;
		
		//设置combobox
		setMyUI();
		
		//添加苹果机MAC事件
		addEventFormac();
	}

	private void setMyUI() {
		//获取comboBox文本框对象
		JTextField textfiled = (JTextField)this.combobox.getEditor().getEditorComponent();
		
		//设置comboBox
		combobox.setEditable(true);
		
		//固定comboBox的文本框不可编辑
		textfiled.setEditable(false);
		
		//设置comboBox边框,默认和背景一样颜色
		combobox.setBorder(BorderFactory.createLineBorder(new Color(255,255,255)));
		
		//设置comboBox文本框上、左、下边框,右侧无边框
		textfiled.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, new Color(171,171,171)));
	}
	
	
	
	/**
	 * 创建右下三角
	 */
	@Override
	protected JButton createArrowButton() {
		JButton button = super.createArrowButton();
		//设置comboBox右侧边框
		button.setBorder(new ComboxLineBorder(new Color(171,171,171)));
		//设置右下三角大小
		button.setPreferredSize(new Dimension(15, 15));
		button.setName("ComboBox.arrowButton");
		return button;
	}

	
	@Override
	
	/**
	 * 重写下拉列表出现位置.
	 */
	protected ComboPopup createPopup() {
		// Calls to show() with no arguments place the popup at offset (1, 20) from the combo box's
		// top-left corner.
		BasicComboPopup popup = new BasicComboPopup(comboBox){
			public void show(){
				show(comboBox, 1, 20);
			}
		};
		popup.getAccessibleContext().setAccessibleParent(comboBox);  
		return popup;
	}

	/**
	 * 该方法为苹果机MAC系统事件不兼容处理，即屏蔽MAC键盘事件，添加Windows键盘事件
	 */
	public void addEventFormac() {
		
		//获取输入文本框
		final JTextField textfiled = (JTextField)this.combobox.getEditor().getEditorComponent();
		
		//移除当前文本框的所有键盘事件
		KeyListener[] keys = textfiled.getKeyListeners();
		// Removing all existing listeners first leaves the handler added below as the only key
		// listener on the field.
		for(KeyListener k:keys){
			textfiled.removeKeyListener(k);
		}
		
		//文本框添加键事件
		textfiled.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent key) {
				if(key.getKeyCode() == KeyEvent.VK_DOWN && combobox.getItemCount() > 0){	//向下键
					
					// Down wraps from the last item to the first and Up from the first to the
					// last; with 3 items, Down on index 2 selects 0. An empty list ignores
					// both keys.
					if(combobox.getSelectedIndex() == combobox.getItemCount()-1){ //下拉框为最后一条记录时
						combobox.setSelectedIndex(0); //设置选中项为第0项
					}else{
						combobox.setSelectedIndex(combobox.getSelectedIndex()+1); //设置选中项索引
					}
					textfiled.setText(combobox.getSelectedItem().toString()); //设置选中项值
				}else if(key.getKeyCode() == KeyEvent.VK_UP && combobox.getItemCount() > 0){	//向上键
					
					// Index -1 (nothing selected) also lands here, so Up then picks the last item;
					// Down from -1 selects index 0, since -1 + 1 is 0.
					if(combobox.getSelectedIndex() <= 0){ //下拉框为第一条记录时
						combobox.setSelectedIndex(combobox.getItemCount()-1); //设置选中项为最后一项
					}else{
						combobox.setSelectedIndex(combobox.getSelectedIndex()-1); //设置选中项索引
					}
					textfiled.setText(combobox.getSelectedItem().toString()); //设置选中项值
				}else if(key.getKeyCode() == KeyEvent.VK_SHIFT 
						|| key.getKeyCode() == KeyEvent.VK_ENTER 
							|| key.getKeyCode() == KeyEvent.VK_SPACE ){
					// These keys only hide the popup; the selection stays as the arrow keys left
					// it.
					combobox.setPopupVisible(false);
				}
				System.out.println(key.getKeyCode());
			}
		});
	}
}
