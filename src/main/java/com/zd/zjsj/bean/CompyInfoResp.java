/*
 * Holds the account (company) info reply as plain fields, each with a getter and setter. Nothing
 * is computed or checked, so any field stays null until it is set. Industries reuse
 * IndustryInfoResp.Item rather than a type of their own.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Account (company) info reply: company id, name, legal representative, codes and industries.
 */
public class CompyInfoResp {
    private String id;
    private String companyName;
    private String representative;
    private String orgCode;
    private String socialCreditCode;
    /**
     * getIndustry hands back this same list, not a copy, so changes a caller makes to it show
     * through this object too; it is null when never set.
     */
    private List<IndustryInfoResp.Item> industry;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRepresentative() {
        return representative;
    }

    public void setRepresentative(String representative) {
        this.representative = representative;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public List<IndustryInfoResp.Item> getIndustry() {
        return industry;
    }

    public void setIndustry(List<IndustryInfoResp.Item> industry) {
        this.industry = industry;
    }
}
