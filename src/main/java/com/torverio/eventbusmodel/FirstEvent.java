/*
 * Holds one message string, set at construction and read back through getMessgae.
 */
package com.torverio.eventbusmodel;

public class FirstEvent {
  private String messgae ;

  public FirstEvent(String messgae) {
    this.messgae = messgae;
  }

  public String getMessgae() {
    return messgae;
  }
}
