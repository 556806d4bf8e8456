/*
 * Holds one message string, set at construction and read back through getMessgae.
 */
package com.torverio.eventbusmodel;

public class AppToModul {
  private String messgae ;

  public AppToModul(String messgae) {
    this.messgae = messgae;
  }

  public String getMessgae() {
    return messgae;
  }
}
