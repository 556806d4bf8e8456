/*
 * Holds a three-level area tree read from nested JSON. A top entry holds a list of ChildBeanX, and
 * each ChildBeanX holds a list of ChildBean leaves. Every level is keyed by district and
 * district_id. Only the top level has a chose flag, and none of these types carries database
 * annotations.
 */
package com.tellelia.lansu.ui.mvp.model;

import java.util.List;

public class AreaDatas {

    /**
     * district : 北京市
     * district_id : 110000
     * child : [{"district":"北京市","district_id":"110100","child":[{"district":"东城区","district_id":"110101"},{"district":"西城区","district_id":"110102"},{"district":"朝阳区","district_id":"110105"},{"district":"丰台区","district_id":"110106"},{"district":"石景山区","district_id":"110107"},{"district":"海淀区","district_id":"110108"},{"district":"门头沟区","district_id":"110109"},{"district":"房山区","district_id":"110111"},{"district":"通州区","district_id":"110112"},{"district":"顺义区","district_id":"110113"},{"district":"昌平区","district_id":"110114"},{"district":"大兴区","district_id":"110115"},{"district":"怀柔区","district_id":"110116"},{"district":"平谷区","district_id":"110117"},{"district":"密云区","district_id":"110118"},{"district":"延庆区","district_id":"110119"}]}]
     */
    public boolean chose=false;
    public String district;
    /**
     * Codes are strings, so they sort and compare as text, not as numbers.
     */
    public String district_id;
    /**
     * district : 北京市
     * district_id : 110100
     * child : [{"district":"东城区","district_id":"110101"},{"district":"西城区","district_id":"110102"},{"district":"朝阳区","district_id":"110105"},{"district":"丰台区","district_id":"110106"},{"district":"石景山区","district_id":"110107"},{"district":"海淀区","district_id":"110108"},{"district":"门头沟区","district_id":"110109"},{"district":"房山区","district_id":"110111"},{"district":"通州区","district_id":"110112"},{"district":"顺义区","district_id":"110113"},{"district":"昌平区","district_id":"110114"},{"district":"大兴区","district_id":"110115"},{"district":"怀柔区","district_id":"110116"},{"district":"平谷区","district_id":"110117"},{"district":"密云区","district_id":"110118"},{"district":"延庆区","district_id":"110119"}]
     */

    public List<ChildBeanX> child;

    /**
     * Middle level of the tree. In the sample, top entry 110000 contains 110100, which in turn
     * lists leaves such as 110101 and 110102.
     */
    public static class ChildBeanX {
        public String district;
        public String district_id;
        /**
         * district : 东城区
         * district_id : 110101
         */

        public List<ChildBean> child;

        /**
         * Leaf level with no child list, so the tree always stops at depth three.
         */
        public static class ChildBean {
            public String district;
            public String district_id;
        }
    }
}
