package com.litesuits.orm.db.enums;

/**
 * Stand-in for LiteOrm: how a primary key gets its value. AUTO_INCREMENT lets SQLite assign it
 * when the entity's key is 0.
 */
public enum AssignType {
    AUTO_INCREMENT
}
