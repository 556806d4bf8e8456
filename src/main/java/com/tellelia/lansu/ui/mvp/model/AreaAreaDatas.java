/*
 * Maps one area row to the database through LiteOrm annotations, with the table and every column
 * named explicitly and an auto-increment primary key.
 */
package com.tellelia.lansu.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("AreaAreaDatas")
public class AreaAreaDatas {
    /**
     * district: "北京市"
     * district_id: "110000"
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    /**
     * The Java initializer sets chose to false on every object built in code, whatever default the
     * column annotation declares.
     */
    @Column("chose")
    @Default("true")
    public boolean chose = false;
    @Column("district")
    @Default("true")
    public String district;
    @Column("district_id")
    @Default("true")
    public String district_id;
    @Column("district_idpn")
    @Default("true")
    public String district_idpn;

    /**
     * Sets only the three text fields; id stays 0 until the ORM assigns one, and chose stays
     * false.
     */
    public AreaAreaDatas(String district, String district_id, String district_idpn) {
        this.district = district;
        this.district_id = district_id;
        this.district_idpn = district_idpn;
    }
}
