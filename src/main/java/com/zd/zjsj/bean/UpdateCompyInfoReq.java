/*
 * Holds the values for saving a company account in six string fields that are set one by one and
 * read back unchanged, with no check of code formats or lengths.
 */
package com.zd.zjsj.bean;

/**
 * Saves a company account: its name, legal representative, organisation code, social credit
 * code and the comma-separated ids of its industries.
 */
public class UpdateCompyInfoReq {
    private String id;
    private String companyName;
    private String representative;
    private String orgCode;
    private String socialCreditCode;
    /**
     * A single string, so the caller joins the chosen ids with commas; for example, ids 3 and 7
     * become "3,7".
     */
    private String industryIds;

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

    public String getIndustryIds() {
        return industryIds;
    }

    public void setIndustryIds(String industryIds) {
        this.industryIds = industryIds;
    }
}
