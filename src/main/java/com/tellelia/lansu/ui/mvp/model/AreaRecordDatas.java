/*
 * Maps one chosen-area record to a LiteOrm table. It stores a name, a code and a type string
 * beside an auto-increment id.
 */
package com.tellelia.lansu.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("AreaRecordDatas")
public class AreaRecordDatas {
    /**
     * district: "北京市"
     * district_id: "110000"
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    @Column("chose")
    @Default("true")
    public boolean chose = false;
    @Column("district")
    @Default("true")
    public String district;
    @Column("district_id")
    @Default("true")
    public String district_id;
    /**
     * This column stands where the other area tables keep district_idpn.
     */
    @Column("type")
    @Default("true")
    public String type;

    /**
     * Sets name, code and type; id stays 0 until the ORM assigns one, and chose stays false.
     */
    public AreaRecordDatas(String district, String district_id, String type) {
        this.district = district;
        this.district_id = district_id;
        this.type = type;
    }
}
