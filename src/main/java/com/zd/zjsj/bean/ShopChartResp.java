package com.zd.zjsj.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Daily figures of a shop for the chart; the payload is a list of DataBean.
 */
public class ShopChartResp {
    /**
     * One chart point. It is passed in a Bundle and handed as JSON to the chart page
     * (assets/web/echarts.html), which reads the same keys as OperateChartResp.DataBean.ShopBusinessStatsBean.
     */
    public static class DataBean implements Serializable {
        /**
         * These names are the JSON keys the chart page reads. Renaming one breaks the chart unless
         * the page and OperateChartResp's matching bean change with it.
         */
        private String businessTime;
        /**
         * Money is a BigDecimal so the amount stays exact, while dealNum stays text. No
         * serialVersionUID is declared, so the default one changes whenever the fields change.
         */
        private BigDecimal businessMoney;
        private String dealNum;

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public BigDecimal getBusinessMoney() {
            return businessMoney;
        }

        public void setBusinessMoney(BigDecimal businessMoney) {
            this.businessMoney = businessMoney;
        }

        public String getDealNum() {
            return dealNum;
        }

        public void setDealNum(String dealNum) {
            this.dealNum = dealNum;
        }
    }
}
