/*
 * Plain pair of public mutable strings, value and name, both set by the constructor.
 */
package com.torverio.ui.mvp.model;

public class KeyValue {

		public String value;//value值
		public String name;//名称

		public KeyValue(String value, String name) {
			this.value = value;
			this.name = name;
		}
	}
