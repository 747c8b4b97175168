/*
 * Company certification record that can pass between Android components as a Parcelable.
 * writeToParcel writes all 25 string fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Getters and setters give plain access, and
 * getRegAddr/setRegAddr are a second name for corporateRegAddr. The parcel format is positional,
 * so the read list and the write list must be changed together whenever a field is added, removed
 * or moved.
 */
package com.zd.zjsj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckCompConfirmResp  implements Parcelable {

    private String businessLicenseImg;       //营业执照
    private String enterpriseSizeCode;       //企业规模代码
    private String enterpriseNatureCode;     //所属企业性质代码
    private String enterpriseNatureName;      //所属企业性质
    private String confirmRefuse;             // 拒绝原因
    /**
     * confirmStatus is a String, so compare it with equals, not ==, and not as an int.
     */
    private String confirmStatus;             //审核状态： 0 待审核 1 通过 2 拒绝
    private String customerUserId;             // 账号 id
    private String industryCode;               //所属行业代码
    private String industryName;               //所属行业
    private String linkman;                   //联系人（运营端填写）
    private String mobile;                    //手机号
    private String mail;                     //邮箱
    private String companyName;            //公司名
    private String orgCode;                 //组织机构代码
    private String parkId;                 //园区id
    private String parkName;              //园区名称
    private String corporateRegAddr;        //工商注册地址
    /**
     * The registered capital is kept as text and is never parsed as a number in this class.
     */
    private String regCapital;              //注册资金
    private String corporateRegTime;        //工商注册成立时间
    private String corporateRepresentative;   //法人代表
    private String runAddr;                   //运营地址
    private String enterpriseSize;            //企业规模
    private String taxRegCertificateImg;      //税务登记证
    private String uniformSocialCreditCode;  //统一社会信用代码
    private  String id;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one side gains a field
     * the other lacks, every later value shifts. For example, an extra read added after mobile
     * would put the mail value into the new field and companyName into mail. No no-argument
     * constructor is declared, so outside this package and its subclasses, instances come from
     * CREATOR.
     */
    protected CheckCompConfirmResp(Parcel in) {
        businessLicenseImg = in.readString();
        enterpriseSizeCode = in.readString();
        enterpriseNatureCode = in.readString();
        enterpriseNatureName = in.readString();
        confirmRefuse = in.readString();
        confirmStatus = in.readString();
        customerUserId = in.readString();
        industryCode = in.readString();
        industryName = in.readString();
        linkman = in.readString();
        mobile = in.readString();
        mail = in.readString();
        companyName = in.readString();
        orgCode = in.readString();
        parkId = in.readString();
        parkName = in.readString();
        corporateRegAddr = in.readString();
        regCapital = in.readString();
        corporateRegTime = in.readString();
        corporateRepresentative = in.readString();
        runAddr = in.readString();
        enterpriseSize = in.readString();
        taxRegCertificateImg = in.readString();
        uniformSocialCreditCode = in.readString();
        // id is last in both the read and the write sequence. A field appended after it here must
        // also be appended after id in writeToParcel.
        id = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this public static field named CREATOR to rebuild
     * instances. Renaming it, or making it non-static or non-public, breaks unparceling.
     */
    public static final Creator<CheckCompConfirmResp> CREATOR = new Creator<CheckCompConfirmResp>() {
        @Override
        public CheckCompConfirmResp createFromParcel(Parcel in) {
            return new CheckCompConfirmResp(in);
        }

        @Override
        public CheckCompConfirmResp[] newArray(int size) {
            return new CheckCompConfirmResp[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUniformSocialCreditCode() {
        return uniformSocialCreditCode;
    }

    public void setUniformSocialCreditCode(String uniformSocialCreditCode) {
        this.uniformSocialCreditCode = uniformSocialCreditCode;
    }

    public String getEnterpriseSizeCode() {
        return enterpriseSizeCode;
    }

    public void setEnterpriseSizeCode(String enterpriseSizeCode) {
        this.enterpriseSizeCode = enterpriseSizeCode;
    }

    public String getEnterpriseNatureName() {
        return enterpriseNatureName;
    }

    public void setEnterpriseNatureName(String enterpriseNatureName) {
        this.enterpriseNatureName = enterpriseNatureName;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCorporateRegAddr() {
        return corporateRegAddr;
    }

    public void setCorporateRegAddr(String corporateRegAddr) {
        this.corporateRegAddr = corporateRegAddr;
    }

    public String getCorporateRegTime() {
        return corporateRegTime;
    }

    public void setCorporateRegTime(String corporateRegTime) {
        this.corporateRegTime = corporateRegTime;
    }

    public String getCorporateRepresentative() {
        return corporateRepresentative;
    }

    public void setCorporateRepresentative(String corporateRepresentative) {
        this.corporateRepresentative = corporateRepresentative;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public String getEnterpriseNatureCode() {
        return enterpriseNatureCode;
    }

    public void setEnterpriseNatureCode(String enterpriseNatureCode) {
        this.enterpriseNatureCode = enterpriseNatureCode;
    }

    public String getConfirmRefuse() {
        return confirmRefuse;
    }

    public void setConfirmRefuse(String confirmRefuse) {
        this.confirmRefuse = confirmRefuse;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    /**
     * Reads the same field as getCorporateRegAddr, so both getters always return the same value.
     */
    public String getRegAddr() {
        return corporateRegAddr;
    }

    /**
     * Overwrites corporateRegAddr, so a later getCorporateRegAddr returns this value too.
     */
    public void setRegAddr(String regAddr) {
        this.corporateRegAddr = regAddr;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public void setRegCapital(String regCapital) {
        this.regCapital = regCapital;
    }


    public String getRunAddr() {
        return runAddr;
    }

    public void setRunAddr(String runAddr) {
        this.runAddr = runAddr;
    }

    public String getTaxRegCertificateImg() {
        return taxRegCertificateImg;
    }

    public void setTaxRegCertificateImg(String taxRegCertificateImg) {
        this.taxRegCertificateImg = taxRegCertificateImg;
    }

    public String getEnterpriseSize() {
        return enterpriseSize;
    }

    public void setEnterpriseSize(String enterpriseSize) {
        this.enterpriseSize = enterpriseSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessLicenseImg);
        dest.writeString(enterpriseSizeCode);
        dest.writeString(enterpriseNatureCode);
        dest.writeString(enterpriseNatureName);
        dest.writeString(confirmRefuse);
        dest.writeString(confirmStatus);
        dest.writeString(customerUserId);
        dest.writeString(industryCode);
        dest.writeString(industryName);
        dest.writeString(linkman);
        dest.writeString(mobile);
        dest.writeString(mail);
        dest.writeString(companyName);
        dest.writeString(orgCode);
        dest.writeString(parkId);
        dest.writeString(parkName);
        dest.writeString(corporateRegAddr);
        dest.writeString(regCapital);
        dest.writeString(corporateRegTime);
        dest.writeString(corporateRepresentative);
        dest.writeString(runAddr);
        dest.writeString(enterpriseSize);
        dest.writeString(taxRegCertificateImg);
        dest.writeString(uniformSocialCreditCode);
        dest.writeString(id);
    }
}
