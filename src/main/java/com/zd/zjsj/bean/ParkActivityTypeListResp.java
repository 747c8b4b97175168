/*
 * Holds a decoded response made of an int status code, a message string and a data object that
 * groups dictionary entries into lists, one list per dictionary code. ParkActivityTypeListResp is
 * the outer envelope. Its DataBean holds one List field per code, and each list's element is its
 * own nested class. Every element class carries the String columns appName, dicCode, dicItem,
 * dicSort, dicType, dicVal and id, and some also carry parentId. Each method only reads or writes
 * a single field, so the object's whole state is what a deserializer or caller passes to the
 * setters. Nothing is checked, copied or defaulted beyond Java's own 0 and null, and the calls may
 * come in any order.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Outer envelope: a status code and a message next to the data payload. A deserializer can build
 * it because the class declares no constructor and so has Java's implicit public no-argument one.
 * It holds no logic, so whatever decides success from code and msg lives in its callers.
 */
public class ParkActivityTypeListResp {

    /**
     * Primitive int, so if no value is ever set it stays 0. Callers cannot tell a missing code
     * from an explicit 0, because both read back as 0 from getCode.
     */
    private int code;
    /**
     * Starts as null and stays null until setData runs. Every DataBean lookup must check it first,
     * or the first getter call on it throws NullPointerException.
     */
    private DataBean data;
    /**
     * Free text returned next to code. It is null when unset, so string work such as msg.isEmpty()
     * needs a null check first.
     */
    private String msg;

    /**
     * Returns the primitive directly, so the result is never null. An unset code reads back as 0.
     */
    public int getCode() {
        return code;
    }

    /**
     * Stores the value as given. Any int, negative or zero included, is accepted without range
     * checks.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean reference itself, not a copy. Changes made through it are seen
     * by every other holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the caller's reference. A later change to that DataBean shows through getData, and
     * passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored String or null. Strings are immutable, so sharing this reference cannot
     * change the field.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Overwrites the previous message with no trimming or null check, so an empty string and null
     * stay distinct.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    // Dictionary entries grouped by dictionary code; field names match the JSON keys.
    public static class DataBean {
        /**
         * Every list field below starts null and changes only through its setter or whatever fills
         * the object. A caller reading any of them must handle null, and should decide whether an
         * empty list means the same thing as a missing one. The element classes share field names
         * but are distinct types, so an entry from one list cannot be assigned into another list
         * without copying it field by field.
         */
        private List<POSITIONACTIONBean> POSITION_ACTION;
        private List<POSISLEASEBean> POS_IS_LEASE;
        private List<HOUSETHEMEBean> HOUSE_THEME;
        private List<RENTALCONTRACTFIRSTPARTYBean> RENTAL_CONTRACT_FIRST_PARTY;
        private List<OWNMERCHANTTYPEBean> OWN_MERCHANT_TYPE;
        private List<FILEISEFFECTBean> FILE_IS_EFFECT;
        private List<HISTORYACTIONBean> HISTORY_ACTION;
        private List<CONTACTTYPEBean> CONTACT_TYPE;
        private List<LOGLST003TYPEBean> LOG_LST003_TYPE;
        private List<ANTECEDENTMONEYTYPEBean> ANTECEDENT_MONEY_TYPE;
        private List<ISEMTHOUSEBean> IS_EMT_HOUSE;
        private List<AMOUNTTYPEBean> AMOUNT_TYPE;
        private List<FILEAREATYPEBean> FILE_AREA_TYPE;
        private List<OFFICETYPEBean> OFFICE_TYPE;
        private List<CHANGESAPCETYPEBean> CHANGE_SAPCE_TYPE;
        private List<LISTEDBOARDBean> LISTED_BOARD;
        /**
         * Written in lower snake case, unlike the capitalised names around it. Its accessors are
         * getMuseum_exhibition_category and setMuseum_exhibition_category. A tool that derives
         * names from accessors the way java.beans.Introspector does lowercases the first letter,
         * giving back museum_exhibition_category. For getPOSITION_ACTION it keeps POSITION_ACTION,
         * because the first two letters are both capitals.
         */
        private List<MuseumExhibitionCategoryBean> museum_exhibition_category;
        private List<FILESPACETYPEBean> FILE_SPACE_TYPE;
        private List<HOUSEDIRECTIONBean> HOUSE_DIRECTION;
        private List<CERTIFICATETYPEBean> CERTIFICATE_TYPE;
        private List<CHECKHOUSEISSUETYPEBean> CHECK_HOUSE_ISSUE_TYPE;
        private List<FOLLOWTYPEBean> FOLLOW_TYPE;
        private List<SPACESTATUSBean> SPACE_STATUS;
        private List<MORTGAGEBANKBean> MORTGAGE_BANK;
        private List<CLEARINGFORMBean> CLEARING_FORM;
        private List<INDUSTRYCATEGORYBean> INDUSTRY_CATEGORY;
        private List<HOUSETYPEBean> HOUSE_TYPE;
        private List<PTSPACEBean> PT_SPACE;
        private List<ORDERVERIFYSTATUSBean> ORDERVERIFYSTATUS;
        private List<PURPOSELEVELBean> PURPOSE_LEVEL;
        /**
         * Another lower snake-case key. Under Introspector's rule, Museum_banner_display_location
         * from the accessor becomes museum_banner_display_location again, so field name and
         * derived property name agree.
         */
        private List<MuseumBannerDisplayLocationBean> museum_banner_display_location;
        private List<ATTRACTINVESTMENTBean> ATTRACT_INVESTMENT;
        private List<ORDERMERCHANTTYPRBean> ORDER_MERCHANT_TYPR;
        private List<ACTIVITYMOLDBean> ACTIVITY_MOLD;
        private List<APPROVESTATUSBean> APPROVE_STATUS;
        private List<FUNDBANKBean> FUND_BANK;
        private List<BUYUSEBean> BUY_USE;
        private List<FILETYPEBean> FILE_TYPE;
        private List<BANKCARDBean> BANK_CARD;
        /**
         * Its element class MeetRoomDiviceBean has a parentId field, so entries in this list can
         * name another entry's id as their parent.
         */
        private List<MeetRoomDiviceBean> meet_room_divice;
        private List<OFFICEUSEBean> OFFICE_USE;
        private List<PROPERTYCATEGORYBean> PROPERTY_CATEGORY;
        private List<PAYTYPEBean> PAY_TYPE;
        private List<BUSINESSSTATUSBean> BUSINESS_STATUS;
        private List<ENTRYBANKBean> ENTRY_BANK;
        /**
         * The only camel-case name in the class. Introspector's rule turns RegCapitalSize from
         * getRegCapitalSize into regCapitalSize, which matches the field.
         */
        private List<RegCapitalSizeBean> regCapitalSize;
        private List<HOUSEPLANPURPOSESBean> HOUSE_PLAN_PURPOSES;
        private List<HOUSESTATUSBean> HOUSE_STATUS;
        /**
         * First of the FW-named lists. Introspector leaves FW11 unchanged because its first two
         * characters are capitals. The FW element classes shown here all include parentId.
         */
        private List<FW11Bean> FW11;
        private List<ENTERPRISENATUREBean> ENTERPRISE_NATURE;
        private List<CUSTOMERSTATUSBean> CUSTOMER_STATUS;
        private List<FW10Bean> FW10;
        private List<FW13Bean> FW13;
        private List<FW12Bean> FW12;
        private List<REALESTATETYPEBean> REAL_ESTATE_TYPE;
        private List<FW15Bean> FW15;
        private List<FW14Bean> FW14;
        private List<FW17Bean> FW17;
        private List<PROJECTFORMBean> PROJECT_FORM;
        private List<FW16Bean> FW16;
        private List<FW19Bean> FW19;
        private List<HOUSEISDECORATIONBean> HOUSE_IS_DECORATION;
        private List<PUBLISHPTYPEBean> PUBLISH_PTYPE;
        private List<SPACEPROPERTYTYPEBean> SPACE_PROPERTY_TYPE;
        private List<FW18Bean> FW18;
        private List<REQUESTTYPEBean> REQUEST_TYPE;
        private List<SERVICESCOPEBean> SERVICE_SCOPE;
        private List<INDUSTRYTHEMEBean> INDUSTRY_THEME;
        private List<INDUSTRYRESEARCHBean> INDUSTRY_RESEARCH;
        private List<INDUSTRIALFUNCTIONALBean> INDUSTRIAL_FUNCTIONAL;
        private List<HOUSEACTIONBean> HOUSE_ACTION;
        private List<ENTERPRISESIZEBean> ENTERPRISE_SIZE;
        private List<PAYMENTPERIODBean> PAYMENT_PERIOD;
        private List<HOUSELAYOUTTYPEBean> HOUSE_LAYOUT_TYPE;
        private List<ORDERSTATUSBean> ORDERSTATUS;
        private List<BANKPAYTYPEBean> BANK_PAY_TYPE;
        private List<CRMBean> CRM;
        private List<INDUSTRYINSIGHTBean> INDUSTRY_INSIGHT;
        private List<JDMERCHANTTYPEBean> JD_MERCHANT_TYPE;
        private List<ORDERPAYTYPEBean> ORDERPAYTYPE;
        private List<BANLANCEPLANBean> BANLANCE_PLAN;
        private List<EDUCATIONALBGBean> EDUCATIONAL_BG;
        private List<LOGSUBSYSTEMTYPEBean> LOG_SUBSYSTEM_TYPE;
        private List<TALENSTYPEBean> TALENS_TYPE;
        private List<MARGINTYPEBean> MARGIN_TYPE;
        private List<CURRENCYBean> CURRENCY;
        /**
         * Lower snake-case key whose element type MeetRoomBean carries parentId. It sits next to
         * meet_room_divice and meet_room_service, whose element types also have parentId, but
         * nothing in this class links one list to another.
         */
        private List<MeetRoomBean> meet_room;
        private List<ACTIVITYMANAGEBean> ACTIVITY_MANAGE;
        private List<INDUSTRYBean> INDUSTRY;
        private List<MeetRoomServiceBean> meet_room_service;
        private List<DECORATIONSTANDARDBean> DECORATION_STANDARD;
        private List<FW20Bean> FW20;
        private List<FW22Bean> FW22;
        private List<FW21Bean> FW21;
        private List<PROJECTLABELBean> PROJECT_LABEL;
        private List<DOORMODELTYPEBean> DOOR_MODEL_TYPE;
        private List<SWIPEDTERMINABean> SWIPED_TERMINA;
        private List<AGEGROUPBean> AGE_GROUP;
        private List<FW23Bean> FW23;
        private List<AMOUNTNAMEBean> AMOUNT_NAME;

        /**
         * Returns the stored list reference, or null when nothing was set. A for-each loop over a
         * null result throws NullPointerException. POSITIONACTIONBean has no parentId, so these
         * entries cannot express nesting.
         */
        public List<POSITIONACTIONBean> getPOSITION_ACTION() {
            return POSITION_ACTION;
        }

        /**
         * Stores the caller's list without copying it. Adding to or removing from that list
         * afterwards changes what getPOSITION_ACTION returns.
         */
        public void setPOSITION_ACTION(List<POSITIONACTIONBean> POSITION_ACTION) {
            this.POSITION_ACTION = POSITION_ACTION;
        }

        /**
         * POSISLEASEBean has no parentId field. Callers get a flat sequence, and any order among
         * entries comes only from dicSort or list position.
         */
        public List<POSISLEASEBean> getPOS_IS_LEASE() {
            return POS_IS_LEASE;
        }

        public void setPOS_IS_LEASE(List<POSISLEASEBean> POS_IS_LEASE) {
            this.POS_IS_LEASE = POS_IS_LEASE;
        }

        /**
         * Returns HOUSE_THEME as stored. Its elements have no parentId, and the list may be null,
         * empty or hold entries with null columns.
         */
        public List<HOUSETHEMEBean> getHOUSE_THEME() {
            return HOUSE_THEME;
        }

        public void setHOUSE_THEME(List<HOUSETHEMEBean> HOUSE_THEME) {
            this.HOUSE_THEME = HOUSE_THEME;
        }

        /**
         * Backs RENTAL_CONTRACT_FIRST_PARTY. Its element type has the seven base columns only, so
         * any grouping must be built by the caller from dicCode or dicType.
         */
        public List<RENTALCONTRACTFIRSTPARTYBean> getRENTAL_CONTRACT_FIRST_PARTY() {
            return RENTAL_CONTRACT_FIRST_PARTY;
        }

        public void setRENTAL_CONTRACT_FIRST_PARTY(List<RENTALCONTRACTFIRSTPARTYBean> RENTAL_CONTRACT_FIRST_PARTY) {
            this.RENTAL_CONTRACT_FIRST_PARTY = RENTAL_CONTRACT_FIRST_PARTY;
        }

        /**
         * OWNMERCHANTTYPEBean has parentId, so a caller can build a tree. For each entry, look for
         * a sibling whose id equals its parentId using String.equals. The == operator compares
         * references and can be false for equal text.
         */
        public List<OWNMERCHANTTYPEBean> getOWN_MERCHANT_TYPE() {
            return OWN_MERCHANT_TYPE;
        }

        public void setOWN_MERCHANT_TYPE(List<OWNMERCHANTTYPEBean> OWN_MERCHANT_TYPE) {
            this.OWN_MERCHANT_TYPE = OWN_MERCHANT_TYPE;
        }

        /**
         * Returns the list itself, so sorting it in place, for example with Collections.sort,
         * reorders the data for every other reader of this DataBean.
         */
        public List<FILEISEFFECTBean> getFILE_IS_EFFECT() {
            return FILE_IS_EFFECT;
        }

        public void setFILE_IS_EFFECT(List<FILEISEFFECTBean> FILE_IS_EFFECT) {
            this.FILE_IS_EFFECT = FILE_IS_EFFECT;
        }

        /**
         * HISTORYACTIONBean lacks parentId. A lookup by id has to scan the list, which is linear
         * in the list's size because no map is kept here.
         */
        public List<HISTORYACTIONBean> getHISTORY_ACTION() {
            return HISTORY_ACTION;
        }

        public void setHISTORY_ACTION(List<HISTORYACTIONBean> HISTORY_ACTION) {
            this.HISTORY_ACTION = HISTORY_ACTION;
        }

        /**
         * Returns CONTACT_TYPE unchanged. An entry whose dicVal is null is kept as is, so display
         * code must handle null labels.
         */
        public List<CONTACTTYPEBean> getCONTACT_TYPE() {
            return CONTACT_TYPE;
        }

        public void setCONTACT_TYPE(List<CONTACTTYPEBean> CONTACT_TYPE) {
            this.CONTACT_TYPE = CONTACT_TYPE;
        }

        /**
         * LOGLST003TYPEBean includes parentId. Entries whose parentId matches no id in this list
         * have no parent within it, and this class does not flag that case.
         */
        public List<LOGLST003TYPEBean> getLOG_LST003_TYPE() {
            return LOG_LST003_TYPE;
        }

        public void setLOG_LST003_TYPE(List<LOGLST003TYPEBean> LOG_LST003_TYPE) {
            this.LOG_LST003_TYPE = LOG_LST003_TYPE;
        }

        /**
         * Flat list, because ANTECEDENTMONEYTYPEBean has no parentId. Two entries with the same id
         * are kept as two separate objects, since nothing here removes duplicates.
         */
        public List<ANTECEDENTMONEYTYPEBean> getANTECEDENT_MONEY_TYPE() {
            return ANTECEDENT_MONEY_TYPE;
        }

        public void setANTECEDENT_MONEY_TYPE(List<ANTECEDENTMONEYTYPEBean> ANTECEDENT_MONEY_TYPE) {
            this.ANTECEDENT_MONEY_TYPE = ANTECEDENT_MONEY_TYPE;
        }

        /**
         * Returns IS_EMT_HOUSE or null. Its entries carry only the base columns, so a caller
         * mapping dicCode to a label must choose how to handle a code that appears twice.
         */
        public List<ISEMTHOUSEBean> getIS_EMT_HOUSE() {
            return IS_EMT_HOUSE;
        }

        public void setIS_EMT_HOUSE(List<ISEMTHOUSEBean> IS_EMT_HOUSE) {
            this.IS_EMT_HOUSE = IS_EMT_HOUSE;
        }

        /**
         * Backs AMOUNT_TYPE, whose element type has no parentId. The list is returned without
         * copying, so callers should copy it before making local edits they do not want shared.
         */
        public List<AMOUNTTYPEBean> getAMOUNT_TYPE() {
            return AMOUNT_TYPE;
        }

        public void setAMOUNT_TYPE(List<AMOUNTTYPEBean> AMOUNT_TYPE) {
            this.AMOUNT_TYPE = AMOUNT_TYPE;
        }

        /**
         * Returns FILE_AREA_TYPE directly. Its entries have no parentId, and any filtering by
         * dicType has to be done by the caller.
         */
        public List<FILEAREATYPEBean> getFILE_AREA_TYPE() {
            return FILE_AREA_TYPE;
        }

        public void setFILE_AREA_TYPE(List<FILEAREATYPEBean> FILE_AREA_TYPE) {
            this.FILE_AREA_TYPE = FILE_AREA_TYPE;
        }

        /**
         * OFFICETYPEBean has the base columns only. A null return and an empty list both mean no
         * entries to show, but only the null one throws when iterated.
         */
        public List<OFFICETYPEBean> getOFFICE_TYPE() {
            return OFFICE_TYPE;
        }

        public void setOFFICE_TYPE(List<OFFICETYPEBean> OFFICE_TYPE) {
            this.OFFICE_TYPE = OFFICE_TYPE;
        }

        /**
         * Accessor for CHANGE_SAPCE_TYPE, spelled as the field is. Renaming either one changes the
         * property name a name-based binder looks for.
         */
        public List<CHANGESAPCETYPEBean> getCHANGE_SAPCE_TYPE() {
            return CHANGE_SAPCE_TYPE;
        }

        public void setCHANGE_SAPCE_TYPE(List<CHANGESAPCETYPEBean> CHANGE_SAPCE_TYPE) {
            this.CHANGE_SAPCE_TYPE = CHANGE_SAPCE_TYPE;
        }

        /**
         * Returns LISTED_BOARD as stored. LISTEDBOARDBean keeps dicSort as a String, so numeric
         * ordering needs parsing first.
         */
        public List<LISTEDBOARDBean> getLISTED_BOARD() {
            return LISTED_BOARD;
        }

        public void setLISTED_BOARD(List<LISTEDBOARDBean> LISTED_BOARD) {
            this.LISTED_BOARD = LISTED_BOARD;
        }

        /**
         * The accessor name keeps the field's lowercase tail. With the Introspector rule,
         * Museum_exhibition_category becomes museum_exhibition_category, matching the field.
         */
        public List<MuseumExhibitionCategoryBean> getMuseum_exhibition_category() {
            return museum_exhibition_category;
        }

        public void setMuseum_exhibition_category(List<MuseumExhibitionCategoryBean> museum_exhibition_category) {
            this.museum_exhibition_category = museum_exhibition_category;
        }

        /**
         * Flat list of FILESPACETYPEBean entries with no parentId. The reference is shared with
         * the field, and null comes back when nothing was set.
         */
        public List<FILESPACETYPEBean> getFILE_SPACE_TYPE() {
            return FILE_SPACE_TYPE;
        }

        public void setFILE_SPACE_TYPE(List<FILESPACETYPEBean> FILE_SPACE_TYPE) {
            this.FILE_SPACE_TYPE = FILE_SPACE_TYPE;
        }

        /**
         * HOUSEDIRECTIONBean has no parentId. Entries are read in list order unless a caller sorts
         * by dicSort.
         */
        public List<HOUSEDIRECTIONBean> getHOUSE_DIRECTION() {
            return HOUSE_DIRECTION;
        }

        public void setHOUSE_DIRECTION(List<HOUSEDIRECTIONBean> HOUSE_DIRECTION) {
            this.HOUSE_DIRECTION = HOUSE_DIRECTION;
        }

        /**
         * Returns CERTIFICATE_TYPE or null. Matching an entry by dicCode is case-sensitive with
         * String.equals, because no normalising is done here.
         */
        public List<CERTIFICATETYPEBean> getCERTIFICATE_TYPE() {
            return CERTIFICATE_TYPE;
        }

        public void setCERTIFICATE_TYPE(List<CERTIFICATETYPEBean> CERTIFICATE_TYPE) {
            this.CERTIFICATE_TYPE = CERTIFICATE_TYPE;
        }

        /**
         * Backs CHECK_HOUSE_ISSUE_TYPE. Its element has only the seven base columns, and the
         * returned list is the field itself.
         */
        public List<CHECKHOUSEISSUETYPEBean> getCHECK_HOUSE_ISSUE_TYPE() {
            return CHECK_HOUSE_ISSUE_TYPE;
        }

        public void setCHECK_HOUSE_ISSUE_TYPE(List<CHECKHOUSEISSUETYPEBean> CHECK_HOUSE_ISSUE_TYPE) {
            this.CHECK_HOUSE_ISSUE_TYPE = CHECK_HOUSE_ISSUE_TYPE;
        }

        /**
         * FOLLOWTYPEBean carries parentId. A top-level entry can only be recognised by whatever
         * parentId value the data uses for roots, which this class does not define. Null is one
         * possibility the caller must treat explicitly.
         */
        public List<FOLLOWTYPEBean> getFOLLOW_TYPE() {
            return FOLLOW_TYPE;
        }

        public void setFOLLOW_TYPE(List<FOLLOWTYPEBean> FOLLOW_TYPE) {
            this.FOLLOW_TYPE = FOLLOW_TYPE;
        }

        /**
         * Returns SPACE_STATUS unchanged. Entries have no parentId, and an unset field gives null
         * rather than an empty list.
         */
        public List<SPACESTATUSBean> getSPACE_STATUS() {
            return SPACE_STATUS;
        }

        public void setSPACE_STATUS(List<SPACESTATUSBean> SPACE_STATUS) {
            this.SPACE_STATUS = SPACE_STATUS;
        }

        /**
         * MORTGAGEBANKBean is flat, with no parentId. Each call returns the same list object until
         * setMORTGAGE_BANK replaces it.
         */
        public List<MORTGAGEBANKBean> getMORTGAGE_BANK() {
            return MORTGAGE_BANK;
        }

        public void setMORTGAGE_BANK(List<MORTGAGEBANKBean> MORTGAGE_BANK) {
            this.MORTGAGE_BANK = MORTGAGE_BANK;
        }

        /**
         * Accessor for CLEARING_FORM. Its element class has the base columns only, so entries can
         * be keyed by id or dicCode as the caller chooses.
         */
        public List<CLEARINGFORMBean> getCLEARING_FORM() {
            return CLEARING_FORM;
        }

        public void setCLEARING_FORM(List<CLEARINGFORMBean> CLEARING_FORM) {
            this.CLEARING_FORM = CLEARING_FORM;
        }

        /**
         * INDUSTRYCATEGORYBean has parentId, so entries can nest. For example, an entry with
         * parentId "7" sits under the entry whose id is "7" when the two are compared with equals.
         */
        public List<INDUSTRYCATEGORYBean> getINDUSTRY_CATEGORY() {
            return INDUSTRY_CATEGORY;
        }

        public void setINDUSTRY_CATEGORY(List<INDUSTRYCATEGORYBean> INDUSTRY_CATEGORY) {
            this.INDUSTRY_CATEGORY = INDUSTRY_CATEGORY;
        }

        /**
         * Returns HOUSE_TYPE as stored. HOUSETYPEBean has no parentId, and the list may contain
         * null elements if the data held them.
         */
        public List<HOUSETYPEBean> getHOUSE_TYPE() {
            return HOUSE_TYPE;
        }

        public void setHOUSE_TYPE(List<HOUSETYPEBean> HOUSE_TYPE) {
            this.HOUSE_TYPE = HOUSE_TYPE;
        }

        /**
         * PTSPACEBean includes parentId. Building a tree needs all entries first, since a child
         * may come before its parent in the list.
         */
        public List<PTSPACEBean> getPT_SPACE() {
            return PT_SPACE;
        }

        public void setPT_SPACE(List<PTSPACEBean> PT_SPACE) {
            this.PT_SPACE = PT_SPACE;
        }

        /**
         * Backs ORDERVERIFYSTATUS, written without underscores. Its element type is flat, and the
         * list reference is shared.
         */
        public List<ORDERVERIFYSTATUSBean> getORDERVERIFYSTATUS() {
            return ORDERVERIFYSTATUS;
        }

        public void setORDERVERIFYSTATUS(List<ORDERVERIFYSTATUSBean> ORDERVERIFYSTATUS) {
            this.ORDERVERIFYSTATUS = ORDERVERIFYSTATUS;
        }

        /**
         * PURPOSELEVELBean has parentId. A cycle, where two entries name each other as parent, is
         * not detected here, so tree-walking code must guard against revisiting an id.
         */
        public List<PURPOSELEVELBean> getPURPOSE_LEVEL() {
            return PURPOSE_LEVEL;
        }

        public void setPURPOSE_LEVEL(List<PURPOSELEVELBean> PURPOSE_LEVEL) {
            this.PURPOSE_LEVEL = PURPOSE_LEVEL;
        }

        /**
         * Accessor for museum_banner_display_location. Its entries have no parentId, and null
         * means the field was never set.
         */
        public List<MuseumBannerDisplayLocationBean> getMuseum_banner_display_location() {
            return museum_banner_display_location;
        }

        public void setMuseum_banner_display_location(List<MuseumBannerDisplayLocationBean> museum_banner_display_location) {
            this.museum_banner_display_location = museum_banner_display_location;
        }

        /**
         * Returns ATTRACT_INVESTMENT directly. The element class has only the base columns, with
         * every value held as a String.
         */
        public List<ATTRACTINVESTMENTBean> getATTRACT_INVESTMENT() {
            return ATTRACT_INVESTMENT;
        }

        public void setATTRACT_INVESTMENT(List<ATTRACTINVESTMENTBean> ATTRACT_INVESTMENT) {
            this.ATTRACT_INVESTMENT = ATTRACT_INVESTMENT;
        }

        /**
         * Accessor spelled ORDER_MERCHANT_TYPR to match its field. The element type has no
         * parentId.
         */
        public List<ORDERMERCHANTTYPRBean> getORDER_MERCHANT_TYPR() {
            return ORDER_MERCHANT_TYPR;
        }

        public void setORDER_MERCHANT_TYPR(List<ORDERMERCHANTTYPRBean> ORDER_MERCHANT_TYPR) {
            this.ORDER_MERCHANT_TYPR = ORDER_MERCHANT_TYPR;
        }

        /**
         * ACTIVITYMOLDBean carries parentId, so activity entries here can form a hierarchy once
         * the caller links parentId values to id values.
         */
        public List<ACTIVITYMOLDBean> getACTIVITY_MOLD() {
            return ACTIVITY_MOLD;
        }

        public void setACTIVITY_MOLD(List<ACTIVITYMOLDBean> ACTIVITY_MOLD) {
            this.ACTIVITY_MOLD = ACTIVITY_MOLD;
        }

        /**
         * Returns APPROVE_STATUS as stored. Its entries are flat, and two entries with equal
         * fields are still unequal under equals, because no equals override is declared.
         */
        public List<APPROVESTATUSBean> getAPPROVE_STATUS() {
            return APPROVE_STATUS;
        }

        public void setAPPROVE_STATUS(List<APPROVESTATUSBean> APPROVE_STATUS) {
            this.APPROVE_STATUS = APPROVE_STATUS;
        }

        /**
         * FUNDBANKBean lacks parentId. The returned list is the same object the setter received.
         */
        public List<FUNDBANKBean> getFUND_BANK() {
            return FUND_BANK;
        }

        public void setFUND_BANK(List<FUNDBANKBean> FUND_BANK) {
            this.FUND_BANK = FUND_BANK;
        }

        /**
         * BUYUSEBean includes parentId. A caller that wants only top-level entries must filter by
         * the root marker its data uses, which this class does not define.
         */
        public List<BUYUSEBean> getBUY_USE() {
            return BUY_USE;
        }

        public void setBUY_USE(List<BUYUSEBean> BUY_USE) {
            this.BUY_USE = BUY_USE;
        }

        /**
         * Returns FILE_TYPE or null. Its entries have only the base columns, and callers parsing
         * dicVal must handle null and non-numeric text.
         */
        public List<FILETYPEBean> getFILE_TYPE() {
            return FILE_TYPE;
        }

        public void setFILE_TYPE(List<FILETYPEBean> FILE_TYPE) {
            this.FILE_TYPE = FILE_TYPE;
        }

        /**
         * BANKCARDBean is flat. An empty list and a null field differ only in whether iterating
         * throws.
         */
        public List<BANKCARDBean> getBANK_CARD() {
            return BANK_CARD;
        }

        public void setBANK_CARD(List<BANKCARDBean> BANK_CARD) {
            this.BANK_CARD = BANK_CARD;
        }

        /**
         * Accessor keeps the field spelling meet_room_divice after the first letter. Its element
         * type has parentId.
         */
        public List<MeetRoomDiviceBean> getMeet_room_divice() {
            return meet_room_divice;
        }

        public void setMeet_room_divice(List<MeetRoomDiviceBean> meet_room_divice) {
            this.meet_room_divice = meet_room_divice;
        }

        /**
         * Returns OFFICE_USE as stored. OFFICEUSEBean has no parentId, and its order is the list
         * order unless sorted by the caller.
         */
        public List<OFFICEUSEBean> getOFFICE_USE() {
            return OFFICE_USE;
        }

        public void setOFFICE_USE(List<OFFICEUSEBean> OFFICE_USE) {
            this.OFFICE_USE = OFFICE_USE;
        }

        /**
         * PROPERTYCATEGORYBean has parentId, so category entries can refer to parent categories by
         * id.
         */
        public List<PROPERTYCATEGORYBean> getPROPERTY_CATEGORY() {
            return PROPERTY_CATEGORY;
        }

        public void setPROPERTY_CATEGORY(List<PROPERTYCATEGORYBean> PROPERTY_CATEGORY) {
            this.PROPERTY_CATEGORY = PROPERTY_CATEGORY;
        }

        /**
         * Backs PAY_TYPE with flat entries. The list is not copied on return, so edits made
         * through it change this DataBean.
         */
        public List<PAYTYPEBean> getPAY_TYPE() {
            return PAY_TYPE;
        }

        public void setPAY_TYPE(List<PAYTYPEBean> PAY_TYPE) {
            this.PAY_TYPE = PAY_TYPE;
        }

        /**
         * Returns BUSINESS_STATUS directly. Its entries have only the base columns, and duplicate
         * ids are kept.
         */
        public List<BUSINESSSTATUSBean> getBUSINESS_STATUS() {
            return BUSINESS_STATUS;
        }

        public void setBUSINESS_STATUS(List<BUSINESSSTATUSBean> BUSINESS_STATUS) {
            this.BUSINESS_STATUS = BUSINESS_STATUS;
        }

        /**
         * ENTRYBANKBean is flat. A null return means the field was never set.
         */
        public List<ENTRYBANKBean> getENTRY_BANK() {
            return ENTRY_BANK;
        }

        public void setENTRY_BANK(List<ENTRYBANKBean> ENTRY_BANK) {
            this.ENTRY_BANK = ENTRY_BANK;
        }

        /**
         * Camel-case accessor for regCapitalSize. RegCapitalSizeBean has no parentId, and its
         * bounds or limits, if any, arrive as String text.
         */
        public List<RegCapitalSizeBean> getRegCapitalSize() {
            return regCapitalSize;
        }

        public void setRegCapitalSize(List<RegCapitalSizeBean> regCapitalSize) {
            this.regCapitalSize = regCapitalSize;
        }

        /**
         * HOUSEPLANPURPOSESBean has no parentId. The list is returned as stored and may be null.
         */
        public List<HOUSEPLANPURPOSESBean> getHOUSE_PLAN_PURPOSES() {
            return HOUSE_PLAN_PURPOSES;
        }

        public void setHOUSE_PLAN_PURPOSES(List<HOUSEPLANPURPOSESBean> HOUSE_PLAN_PURPOSES) {
            this.HOUSE_PLAN_PURPOSES = HOUSE_PLAN_PURPOSES;
        }

        /**
         * HOUSESTATUSBean carries parentId, so status entries may nest under one another by id.
         */
        public List<HOUSESTATUSBean> getHOUSE_STATUS() {
            return HOUSE_STATUS;
        }

        public void setHOUSE_STATUS(List<HOUSESTATUSBean> HOUSE_STATUS) {
            this.HOUSE_STATUS = HOUSE_STATUS;
        }

        /**
         * FW11Bean includes parentId. The accessor and field share the name FW11, which a
         * name-based binder keeps unchanged.
         */
        public List<FW11Bean> getFW11() {
            return FW11;
        }

        public void setFW11(List<FW11Bean> FW11) {
            this.FW11 = FW11;
        }

        /**
         * ENTERPRISENATUREBean has parentId. Linking entries means comparing String values with
         * equals.
         */
        public List<ENTERPRISENATUREBean> getENTERPRISE_NATURE() {
            return ENTERPRISE_NATURE;
        }

        public void setENTERPRISE_NATURE(List<ENTERPRISENATUREBean> ENTERPRISE_NATURE) {
            this.ENTERPRISE_NATURE = ENTERPRISE_NATURE;
        }

        /**
         * Returns CUSTOMER_STATUS as stored. Its element type has parentId, and the field order of
         * entries follows the list as given.
         */
        public List<CUSTOMERSTATUSBean> getCUSTOMER_STATUS() {
            return CUSTOMER_STATUS;
        }

        public void setCUSTOMER_STATUS(List<CUSTOMERSTATUSBean> CUSTOMER_STATUS) {
            this.CUSTOMER_STATUS = CUSTOMER_STATUS;
        }

        /**
         * FW10Bean includes parentId. The list is shared, not copied, when returned.
         */
        public List<FW10Bean> getFW10() {
            return FW10;
        }

        public void setFW10(List<FW10Bean> FW10) {
            this.FW10 = FW10;
        }

        /**
         * Returns FW13 or null. Its entries carry parentId for building a hierarchy.
         */
        public List<FW13Bean> getFW13() {
            return FW13;
        }

        public void setFW13(List<FW13Bean> FW13) {
            this.FW13 = FW13;
        }

        /**
         * FW12Bean has parentId. As with the other FW lists, nothing here checks that each
         * parentId names an existing id.
         */
        public List<FW12Bean> getFW12() {
            return FW12;
        }

        public void setFW12(List<FW12Bean> FW12) {
            this.FW12 = FW12;
        }

        /**
         * REALESTATETYPEBean carries parentId. Entries can be grouped under parents once all are
         * loaded.
         */
        public List<REALESTATETYPEBean> getREAL_ESTATE_TYPE() {
            return REAL_ESTATE_TYPE;
        }

        public void setREAL_ESTATE_TYPE(List<REALESTATETYPEBean> REAL_ESTATE_TYPE) {
            this.REAL_ESTATE_TYPE = REAL_ESTATE_TYPE;
        }

        /**
         * Returns FW15 directly. Its element type includes parentId.
         */
        public List<FW15Bean> getFW15() {
            return FW15;
        }

        public void setFW15(List<FW15Bean> FW15) {
            this.FW15 = FW15;
        }

        /**
         * FW14Bean has parentId. A null list means the field was never set.
         */
        public List<FW14Bean> getFW14() {
            return FW14;
        }

        public void setFW14(List<FW14Bean> FW14) {
            this.FW14 = FW14;
        }

        /**
         * Returns FW17 as stored, with parentId on each entry type.
         */
        public List<FW17Bean> getFW17() {
            return FW17;
        }

        public void setFW17(List<FW17Bean> FW17) {
            this.FW17 = FW17;
        }

        /**
         * PROJECTFORMBean includes parentId, so form entries can reference parent entries by id.
         */
        public List<PROJECTFORMBean> getPROJECT_FORM() {
            return PROJECT_FORM;
        }

        public void setPROJECT_FORM(List<PROJECTFORMBean> PROJECT_FORM) {
            this.PROJECT_FORM = PROJECT_FORM;
        }

        /**
         * FW16Bean has parentId. The returned list is the field's own object.
         */
        public List<FW16Bean> getFW16() {
            return FW16;
        }

        public void setFW16(List<FW16Bean> FW16) {
            this.FW16 = FW16;
        }

        /**
         * Returns FW19 or null. Its element type includes parentId.
         */
        public List<FW19Bean> getFW19() {
            return FW19;
        }

        public void setFW19(List<FW19Bean> FW19) {
            this.FW19 = FW19;
        }

        /**
         * HOUSEISDECORATIONBean is flat, with no parentId. The list may be null.
         */
        public List<HOUSEISDECORATIONBean> getHOUSE_IS_DECORATION() {
            return HOUSE_IS_DECORATION;
        }

        public void setHOUSE_IS_DECORATION(List<HOUSEISDECORATIONBean> HOUSE_IS_DECORATION) {
            this.HOUSE_IS_DECORATION = HOUSE_IS_DECORATION;
        }

        /**
         * PUBLISHPTYPEBean has parentId. Accessor and field both keep the spelling PUBLISH_PTYPE.
         */
        public List<PUBLISHPTYPEBean> getPUBLISH_PTYPE() {
            return PUBLISH_PTYPE;
        }

        public void setPUBLISH_PTYPE(List<PUBLISHPTYPEBean> PUBLISH_PTYPE) {
            this.PUBLISH_PTYPE = PUBLISH_PTYPE;
        }

        /**
         * SPACEPROPERTYTYPEBean carries parentId. Its fields are declared in a different order
         * from its siblings, which changes nothing about access by name.
         */
        public List<SPACEPROPERTYTYPEBean> getSPACE_PROPERTY_TYPE() {
            return SPACE_PROPERTY_TYPE;
        }

        public void setSPACE_PROPERTY_TYPE(List<SPACEPROPERTYTYPEBean> SPACE_PROPERTY_TYPE) {
            this.SPACE_PROPERTY_TYPE = SPACE_PROPERTY_TYPE;
        }

        /**
         * Returns FW18 directly, with parentId on each entry.
         */
        public List<FW18Bean> getFW18() {
            return FW18;
        }

        public void setFW18(List<FW18Bean> FW18) {
            this.FW18 = FW18;
        }

        /**
         * REQUESTTYPEBean has no parentId. Request-type entries come back in list order.
         */
        public List<REQUESTTYPEBean> getREQUEST_TYPE() {
            return REQUEST_TYPE;
        }

        public void setREQUEST_TYPE(List<REQUESTTYPEBean> REQUEST_TYPE) {
            this.REQUEST_TYPE = REQUEST_TYPE;
        }

        /**
         * SERVICESCOPEBean includes parentId, so scope entries may nest.
         */
        public List<SERVICESCOPEBean> getSERVICE_SCOPE() {
            return SERVICE_SCOPE;
        }

        public void setSERVICE_SCOPE(List<SERVICESCOPEBean> SERVICE_SCOPE) {
            this.SERVICE_SCOPE = SERVICE_SCOPE;
        }

        /**
         * Returns INDUSTRY_THEME as stored. Its element type carries parentId.
         */
        public List<INDUSTRYTHEMEBean> getINDUSTRY_THEME() {
            return INDUSTRY_THEME;
        }

        public void setINDUSTRY_THEME(List<INDUSTRYTHEMEBean> INDUSTRY_THEME) {
            this.INDUSTRY_THEME = INDUSTRY_THEME;
        }

        /**
         * INDUSTRYRESEARCHBean has parentId. The list is shared with the field.
         */
        public List<INDUSTRYRESEARCHBean> getINDUSTRY_RESEARCH() {
            return INDUSTRY_RESEARCH;
        }

        public void setINDUSTRY_RESEARCH(List<INDUSTRYRESEARCHBean> INDUSTRY_RESEARCH) {
            this.INDUSTRY_RESEARCH = INDUSTRY_RESEARCH;
        }

        /**
         * INDUSTRIALFUNCTIONALBean includes parentId for hierarchical entries.
         */
        public List<INDUSTRIALFUNCTIONALBean> getINDUSTRIAL_FUNCTIONAL() {
            return INDUSTRIAL_FUNCTIONAL;
        }

        public void setINDUSTRIAL_FUNCTIONAL(List<INDUSTRIALFUNCTIONALBean> INDUSTRIAL_FUNCTIONAL) {
            this.INDUSTRIAL_FUNCTIONAL = INDUSTRIAL_FUNCTIONAL;
        }

        /**
         * HOUSEACTIONBean is flat. A null result must be handled before iterating.
         */
        public List<HOUSEACTIONBean> getHOUSE_ACTION() {
            return HOUSE_ACTION;
        }

        public void setHOUSE_ACTION(List<HOUSEACTIONBean> HOUSE_ACTION) {
            this.HOUSE_ACTION = HOUSE_ACTION;
        }

        /**
         * ENTERPRISESIZEBean has parentId. Size entries can be linked to parents by id.
         */
        public List<ENTERPRISESIZEBean> getENTERPRISE_SIZE() {
            return ENTERPRISE_SIZE;
        }

        public void setENTERPRISE_SIZE(List<ENTERPRISESIZEBean> ENTERPRISE_SIZE) {
            this.ENTERPRISE_SIZE = ENTERPRISE_SIZE;
        }

        /**
         * Returns PAYMENT_PERIOD directly. Its entries have no parentId, and any period length
         * they describe is held as a String.
         */
        public List<PAYMENTPERIODBean> getPAYMENT_PERIOD() {
            return PAYMENT_PERIOD;
        }

        public void setPAYMENT_PERIOD(List<PAYMENTPERIODBean> PAYMENT_PERIOD) {
            this.PAYMENT_PERIOD = PAYMENT_PERIOD;
        }

        /**
         * HOUSELAYOUTTYPEBean has no parentId. The list is returned as given.
         */
        public List<HOUSELAYOUTTYPEBean> getHOUSE_LAYOUT_TYPE() {
            return HOUSE_LAYOUT_TYPE;
        }

        public void setHOUSE_LAYOUT_TYPE(List<HOUSELAYOUTTYPEBean> HOUSE_LAYOUT_TYPE) {
            this.HOUSE_LAYOUT_TYPE = HOUSE_LAYOUT_TYPE;
        }

        /**
         * Backs ORDERSTATUS, written without underscores. Its element type is flat.
         */
        public List<ORDERSTATUSBean> getORDERSTATUS() {
            return ORDERSTATUS;
        }

        public void setORDERSTATUS(List<ORDERSTATUSBean> ORDERSTATUS) {
            this.ORDERSTATUS = ORDERSTATUS;
        }

        /**
         * BANKPAYTYPEBean lacks parentId. Null means the field was never set.
         */
        public List<BANKPAYTYPEBean> getBANK_PAY_TYPE() {
            return BANK_PAY_TYPE;
        }

        public void setBANK_PAY_TYPE(List<BANKPAYTYPEBean> BANK_PAY_TYPE) {
            this.BANK_PAY_TYPE = BANK_PAY_TYPE;
        }

        /**
         * Returns CRM as stored. CRMBean has only the base columns.
         */
        public List<CRMBean> getCRM() {
            return CRM;
        }

        public void setCRM(List<CRMBean> CRM) {
            this.CRM = CRM;
        }

        /**
         * INDUSTRYINSIGHTBean includes parentId, so insight entries may form a tree.
         */
        public List<INDUSTRYINSIGHTBean> getINDUSTRY_INSIGHT() {
            return INDUSTRY_INSIGHT;
        }

        public void setINDUSTRY_INSIGHT(List<INDUSTRYINSIGHTBean> INDUSTRY_INSIGHT) {
            this.INDUSTRY_INSIGHT = INDUSTRY_INSIGHT;
        }

        /**
         * JDMERCHANTTYPEBean has parentId. The accessor keeps the JD_ prefix exactly as the field
         * does.
         */
        public List<JDMERCHANTTYPEBean> getJD_MERCHANT_TYPE() {
            return JD_MERCHANT_TYPE;
        }

        public void setJD_MERCHANT_TYPE(List<JDMERCHANTTYPEBean> JD_MERCHANT_TYPE) {
            this.JD_MERCHANT_TYPE = JD_MERCHANT_TYPE;
        }

        /**
         * ORDERPAYTYPEBean is flat. Accessor and field share the name ORDERPAYTYPE.
         */
        public List<ORDERPAYTYPEBean> getORDERPAYTYPE() {
            return ORDERPAYTYPE;
        }

        public void setORDERPAYTYPE(List<ORDERPAYTYPEBean> ORDERPAYTYPE) {
            this.ORDERPAYTYPE = ORDERPAYTYPE;
        }

        /**
         * Accessor spelled BANLANCE_PLAN to match its field. Its element type has no parentId.
         */
        public List<BANLANCEPLANBean> getBANLANCE_PLAN() {
            return BANLANCE_PLAN;
        }

        public void setBANLANCE_PLAN(List<BANLANCEPLANBean> BANLANCE_PLAN) {
            this.BANLANCE_PLAN = BANLANCE_PLAN;
        }

        /**
         * EDUCATIONALBGBean has no parentId. The list may be null or empty.
         */
        public List<EDUCATIONALBGBean> getEDUCATIONAL_BG() {
            return EDUCATIONAL_BG;
        }

        public void setEDUCATIONAL_BG(List<EDUCATIONALBGBean> EDUCATIONAL_BG) {
            this.EDUCATIONAL_BG = EDUCATIONAL_BG;
        }

        /**
         * LOGSUBSYSTEMTYPEBean is flat. The list is returned without copying.
         */
        public List<LOGSUBSYSTEMTYPEBean> getLOG_SUBSYSTEM_TYPE() {
            return LOG_SUBSYSTEM_TYPE;
        }

        public void setLOG_SUBSYSTEM_TYPE(List<LOGSUBSYSTEMTYPEBean> LOG_SUBSYSTEM_TYPE) {
            this.LOG_SUBSYSTEM_TYPE = LOG_SUBSYSTEM_TYPE;
        }

        /**
         * Accessor spelled TALENS_TYPE as the field is. Its entries have the base columns only.
         */
        public List<TALENSTYPEBean> getTALENS_TYPE() {
            return TALENS_TYPE;
        }

        public void setTALENS_TYPE(List<TALENSTYPEBean> TALENS_TYPE) {
            this.TALENS_TYPE = TALENS_TYPE;
        }

        /**
         * MARGINTYPEBean includes parentId, so margin entries can nest by id.
         */
        public List<MARGINTYPEBean> getMARGIN_TYPE() {
            return MARGIN_TYPE;
        }

        public void setMARGIN_TYPE(List<MARGINTYPEBean> MARGIN_TYPE) {
            this.MARGIN_TYPE = MARGIN_TYPE;
        }

        /**
         * CURRENCYBean is flat. Any code it holds is plain String text with no format check.
         */
        public List<CURRENCYBean> getCURRENCY() {
            return CURRENCY;
        }

        public void setCURRENCY(List<CURRENCYBean> CURRENCY) {
            this.CURRENCY = CURRENCY;
        }

        /**
         * Lowercase accessor tail matching meet_room. MeetRoomBean has parentId.
         */
        public List<MeetRoomBean> getMeet_room() {
            return meet_room;
        }

        public void setMeet_room(List<MeetRoomBean> meet_room) {
            this.meet_room = meet_room;
        }

        /**
         * ACTIVITYMANAGEBean has no parentId. The list is shared with the field.
         */
        public List<ACTIVITYMANAGEBean> getACTIVITY_MANAGE() {
            return ACTIVITY_MANAGE;
        }

        public void setACTIVITY_MANAGE(List<ACTIVITYMANAGEBean> ACTIVITY_MANAGE) {
            this.ACTIVITY_MANAGE = ACTIVITY_MANAGE;
        }

        /**
         * INDUSTRYBean carries parentId. INDUSTRY_CATEGORY, INDUSTRY_THEME and this list hold
         * separate entry types.
         */
        public List<INDUSTRYBean> getINDUSTRY() {
            return INDUSTRY;
        }

        public void setINDUSTRY(List<INDUSTRYBean> INDUSTRY) {
            this.INDUSTRY = INDUSTRY;
        }

        /**
         * MeetRoomServiceBean includes parentId. A null return means the field was never set.
         */
        public List<MeetRoomServiceBean> getMeet_room_service() {
            return meet_room_service;
        }

        public void setMeet_room_service(List<MeetRoomServiceBean> meet_room_service) {
            this.meet_room_service = meet_room_service;
        }

        /**
         * DECORATIONSTANDARDBean is flat, with the base columns only.
         */
        public List<DECORATIONSTANDARDBean> getDECORATION_STANDARD() {
            return DECORATION_STANDARD;
        }

        public void setDECORATION_STANDARD(List<DECORATIONSTANDARDBean> DECORATION_STANDARD) {
            this.DECORATION_STANDARD = DECORATION_STANDARD;
        }

        /**
         * FW20Bean has parentId. The list is returned as stored.
         */
        public List<FW20Bean> getFW20() {
            return FW20;
        }

        public void setFW20(List<FW20Bean> FW20) {
            this.FW20 = FW20;
        }

        /**
         * Returns FW22 directly. Its entries include parentId.
         */
        public List<FW22Bean> getFW22() {
            return FW22;
        }

        public void setFW22(List<FW22Bean> FW22) {
            this.FW22 = FW22;
        }

        /**
         * FW21Bean carries parentId. The field is declared after FW22, which has no effect on
         * access.
         */
        public List<FW21Bean> getFW21() {
            return FW21;
        }

        public void setFW21(List<FW21Bean> FW21) {
            this.FW21 = FW21;
        }

        /**
         * PROJECTLABELBean has parentId, so labels can be grouped under parent labels.
         */
        public List<PROJECTLABELBean> getPROJECT_LABEL() {
            return PROJECT_LABEL;
        }

        public void setPROJECT_LABEL(List<PROJECTLABELBean> PROJECT_LABEL) {
            this.PROJECT_LABEL = PROJECT_LABEL;
        }

        /**
         * DOORMODELTYPEBean includes parentId. The list may be null.
         */
        public List<DOORMODELTYPEBean> getDOOR_MODEL_TYPE() {
            return DOOR_MODEL_TYPE;
        }

        public void setDOOR_MODEL_TYPE(List<DOORMODELTYPEBean> DOOR_MODEL_TYPE) {
            this.DOOR_MODEL_TYPE = DOOR_MODEL_TYPE;
        }

        /**
         * Accessor spelled SWIPED_TERMINA to match the field. Its element type has no parentId.
         */
        public List<SWIPEDTERMINABean> getSWIPED_TERMINA() {
            return SWIPED_TERMINA;
        }

        public void setSWIPED_TERMINA(List<SWIPEDTERMINABean> SWIPED_TERMINA) {
            this.SWIPED_TERMINA = SWIPED_TERMINA;
        }

        /**
         * AGEGROUPBean has parentId. Any age bounds it holds arrive as String text that must be
         * parsed before comparing.
         */
        public List<AGEGROUPBean> getAGE_GROUP() {
            return AGE_GROUP;
        }

        public void setAGE_GROUP(List<AGEGROUPBean> AGE_GROUP) {
            this.AGE_GROUP = AGE_GROUP;
        }

        /**
         * FW23Bean includes parentId. The returned list is the field's own reference.
         */
        public List<FW23Bean> getFW23() {
            return FW23;
        }

        public void setFW23(List<FW23Bean> FW23) {
            this.FW23 = FW23;
        }

        /**
         * AMOUNTNAMEBean is flat. This is the last list in DataBean, and nothing depends on that
         * position.
         */
        public List<AMOUNTNAMEBean> getAMOUNT_NAME() {
            return AMOUNT_NAME;
        }

        public void setAMOUNT_NAME(List<AMOUNTNAMEBean> AMOUNT_NAME) {
            this.AMOUNT_NAME = AMOUNT_NAME;
        }

        /**
         * Entry type for AMOUNT_NAME, with the seven base String columns and no parentId. Being a
         * static nested class, it can be built without an enclosing DataBean, and it has the
         * implicit public no-argument constructor. Without an equals or hashCode override, two
         * entries with the same id count as different in a HashSet or as HashMap keys.
         */
        public static class AMOUNTNAMEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            /**
             * Sort key kept as text. Comparing "10" and "9" as Strings puts "10" first, because
             * '1' sorts before '9'. Numeric order needs Integer.parseInt, which throws
             * NumberFormatException on null or non-digit text.
             */
            private String dicSort;
            private String dicType;
            private String dicVal;
            /**
             * Identifier as text. Matching ids needs equals, and nothing here guarantees that ids
             * are unique within a list.
             */
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            /**
             * Returns the raw sort text, null included. Callers that sort must decide where null
             * entries go.
             */
            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for FW23. It has the base columns plus parentId, which a caller can match
         * against other entries' id values to rebuild nesting. No toString is declared, so
         * printing an entry shows only the class name and a hash code.
         */
        public static class FW23Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            /**
             * Parent reference as text. It is meaningful only when some entry in the same list has
             * an equal id, and a mismatch is not reported here.
             */
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns parentId as stored. It may be null, and callers must pick the value that
             * marks top-level entries.
             */
            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for AGE_GROUP, with parentId alongside the base columns. All values are
         * Strings, so an age bound must be parsed before any numeric comparison, and parsing fails
         * on null.
         */
        public static class AGEGROUPBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for SWIPED_TERMINA, with the base columns and no parentId. Entries in that
         * list can only be ordered or grouped by dicSort, dicType or dicCode.
         */
        public static class SWIPEDTERMINABean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for DOOR_MODEL_TYPE, with parentId. To gather children, scan the list for
         * entries whose parentId equals a given id. Each full scan is linear in the list length.
         */
        public static class DOORMODELTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for PROJECT_LABEL, with parentId. It has no equals override, so removing a
         * label from its list with List.remove(Object) works only when given the very same
         * instance.
         */
        public static class PROJECTLABELBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW21, with base columns and parentId. Its fields are identical to
         * FW20Bean and FW22Bean, yet the types are unrelated, so a method written for one does not
         * accept the others.
         */
        public static class FW21Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW22, with parentId. The implicit no-argument constructor leaves every
         * field null until its setter runs.
         */
        public static class FW22Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW20, with parentId. A parentId value that equals the entry's own id
         * would make a one-entry cycle, and nothing here prevents that.
         */
        public static class FW20Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for DECORATION_STANDARD, without parentId. Every column is a String, so flags
         * or numbers held in dicVal must be converted by the caller.
         */
        public static class DECORATIONSTANDARDBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for meet_room_service, with parentId. Service entries can be attached to a
         * parent entry in the same list by matching parentId to id with equals.
         */
        public static class MeetRoomServiceBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for INDUSTRY, with parentId. It is a different class from
         * INDUSTRYCATEGORYBean and INDUSTRYTHEMEBean even though all three declare the same
         * fields.
         */
        public static class INDUSTRYBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for ACTIVITY_MANAGE, with no parentId. Without an equals override,
         * List.contains finds an entry only by the same reference, not by an equal id.
         */
        public static class ACTIVITYMANAGEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for meet_room, with parentId. Because the nested class is static, a
         * deserializer can create it without first creating a DataBean.
         */
        public static class MeetRoomBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for CURRENCY, with base columns only. Code or symbol text is kept exactly as
         * received, including any surrounding spaces.
         */
        public static class CURRENCYBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for MARGIN_TYPE, with parentId. Sorting siblings by dicSort and grouping them
         * by parentId are separate steps, and neither is done here.
         */
        public static class MARGINTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for TALENS_TYPE, with no parentId. Setters accept null, so a partially filled
         * entry is a valid object.
         */
        public static class TALENSTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for LOG_SUBSYSTEM_TYPE, flat. Its dicType and dicCode are plain Strings
         * compared case-sensitively by equals.
         */
        public static class LOGSUBSYSTEMTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for EDUCATIONAL_BG, flat. Any ranking among these entries comes from dicSort
         * text, which needs parsing for numeric order.
         */
        public static class EDUCATIONALBGBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for BANLANCE_PLAN, with base columns and no parentId. Its class name keeps
         * the same spelling as the field.
         */
        public static class BANLANCEPLANBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for ORDERPAYTYPE, flat. Without a hashCode override, using entries as HashMap
         * keys groups them by object identity, not by id.
         */
        public static class ORDERPAYTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for JD_MERCHANT_TYPE, with parentId. Merchant types can be nested by matching
         * each parentId to another entry's id.
         */
        public static class JDMERCHANTTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for INDUSTRY_INSIGHT, with parentId. A child listed before its parent still
         * links correctly if the caller indexes all ids first.
         */
        public static class INDUSTRYINSIGHTBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for CRM, with base columns only. Every getter returns its stored String,
         * which is null when unset.
         */
        public static class CRMBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for BANK_PAY_TYPE, flat. Two entries with equal dicCode are both kept, since
         * nothing in this class deduplicates.
         */
        public static class BANKPAYTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for ORDERSTATUS, with no parentId. A status held in dicVal or dicCode is
         * text, so comparing against a number requires parsing or String.valueOf.
         */
        public static class ORDERSTATUSBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for HOUSE_LAYOUT_TYPE, flat. No toString is declared, so logging an entry
         * shows only the class name and a hash code.
         */
        public static class HOUSELAYOUTTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for PAYMENT_PERIOD, with base columns. A period length, if present, is a
         * String, and Integer.parseInt of "12" gives 12, while a null value throws.
         */
        public static class PAYMENTPERIODBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for ENTERPRISE_SIZE, with parentId. Size bands can be nested under broader
         * bands by id.
         */
        public static class ENTERPRISESIZEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for HOUSE_ACTION, with no parentId. Its fields can be set in any order, and
         * none depends on another.
         */
        public static class HOUSEACTIONBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for INDUSTRIAL_FUNCTIONAL, with parentId. It shares a shape with
         * INDUSTRYRESEARCHBean and INDUSTRYTHEMEBean but is not interchangeable with them.
         */
        public static class INDUSTRIALFUNCTIONALBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for INDUSTRY_RESEARCH, with parentId. Code that walks parents should stop on
         * a null parentId or on an id with no match, to avoid looping forever.
         */
        public static class INDUSTRYRESEARCHBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for INDUSTRY_THEME, with parentId. The implicit constructor gives an entry
         * with all eight fields null.
         */
        public static class INDUSTRYTHEMEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for SERVICE_SCOPE, with parentId. Scope entries can be grouped under a parent
         * by matching parentId to id with equals.
         */
        public static class SERVICESCOPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for REQUEST_TYPE, flat. These entries can be told apart only by their id and
         * dicCode values, since there is no equals override.
         */
        public static class REQUESTTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for FW18, with parentId. It has the same eight String fields as the other FW
         * entry types.
         */
        public static class FW18Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for SPACE_PROPERTY_TYPE, with parentId. Its fields are declared with dicSort
         * after id, but access goes through named getters and setters, so declaration order has no
         * effect on them.
         */
        public static class SPACEPROPERTYTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicType;
            private String dicVal;
            private String id;
            /**
             * Declared out of the usual order. Code that lists fields by reflection, for example
             * with getDeclaredFields, may see a different sequence here than in the sibling
             * classes.
             */
            private String dicSort;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for PUBLISH_PTYPE, with parentId. Its class name follows the field's
         * spelling.
         */
        public static class PUBLISHPTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for HOUSE_IS_DECORATION, flat. A yes/no meaning, if any, sits in dicVal or
         * dicCode as text, not as a boolean.
         */
        public static class HOUSEISDECORATIONBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for FW19, with parentId. Nested entries need a full index of ids before
         * linking, because list order is not guaranteed to put parents first.
         */
        public static class FW19Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW16, with parentId. All values are Strings, with no trimming or
         * validation on set.
         */
        public static class FW16Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for PROJECT_FORM, with parentId. Form entries can nest, and nothing limits
         * the depth.
         */
        public static class PROJECTFORMBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW17, with parentId. It is a separate type from FW16Bean and FW18Bean
         * despite having identical fields.
         */
        public static class FW17Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW14, with parentId. Setting parentId to null detaches an entry from any
         * parent as far as this object is concerned.
         */
        public static class FW14Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW15, with parentId. No equals override, so comparing two entries means
         * comparing their id strings directly.
         */
        public static class FW15Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for REAL_ESTATE_TYPE, with parentId. Type entries may form several levels,
         * linked one parentId at a time.
         */
        public static class REALESTATETYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW12, with parentId. Its dicSort is text, so "2" sorts after "10" unless
         * it is parsed first.
         */
        public static class FW12Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW13, with parentId. The class can be built with no enclosing DataBean
         * because it is declared static.
         */
        public static class FW13Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW10, with parentId. All getters return null until the matching setter
         * stores a value.
         */
        public static class FW10Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for CUSTOMER_STATUS, with parentId. Status entries can be grouped under a
         * parent status by id.
         */
        public static class CUSTOMERSTATUSBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for ENTERPRISE_NATURE, with parentId. Matching a parentId of "3" to an id of
         * "3" needs equals, because == compares references.
         */
        public static class ENTERPRISENATUREBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FW11, with parentId. It has the same eight fields as every other FW entry
         * type shown here.
         */
        public static class FW11Bean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for HOUSE_STATUS, with parentId. Unlike HOUSETYPEBean and HOUSEACTIONBean, it
         * can express nesting.
         */
        public static class HOUSESTATUSBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for HOUSE_PLAN_PURPOSES, flat. Purposes can only be ordered by dicSort or
         * list position.
         */
        public static class HOUSEPLANPURPOSESBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for regCapitalSize, with base columns and no parentId. Any capital amount
         * range it describes is String text that needs parsing before arithmetic.
         */
        public static class RegCapitalSizeBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for ENTRY_BANK, flat. Each entry is independent, and setting one column
         * affects no other.
         */
        public static class ENTRYBANKBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for BUSINESS_STATUS, flat. Entries with the same dicCode are not merged.
         */
        public static class BUSINESSSTATUSBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for PAY_TYPE, with no parentId. Its dicVal may hold null, and display code
         * must allow for that.
         */
        public static class PAYTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for PROPERTY_CATEGORY, with parentId. Category trees are built outside this
         * class by matching ids.
         */
        public static class PROPERTYCATEGORYBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for OFFICE_USE, flat. It is separate from OFFICETYPEBean even though both
         * declare the same seven fields.
         */
        public static class OFFICEUSEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for meet_room_divice, with parentId. Its class name keeps that spelling, as
         * the field does.
         */
        public static class MeetRoomDiviceBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for BANK_CARD, flat. Every value is kept as received, with no masking or
         * formatting here.
         */
        public static class BANKCARDBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for FILE_TYPE, with no parentId. File-type entries are compared by their
         * String fields, not by object equality.
         */
        public static class FILETYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for BUY_USE, with parentId. Use entries may nest under parent uses by id.
         */
        public static class BUYUSEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for FUND_BANK, flat. It declares no equals or hashCode, so each instance is
         * distinct in hashed collections.
         */
        public static class FUNDBANKBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for APPROVE_STATUS, with no parentId. A status value read from dicVal or
         * dicCode is text, even when it looks numeric.
         */
        public static class APPROVESTATUSBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for ACTIVITY_MOLD, with parentId. Activity kinds can be grouped under parent
         * kinds by id.
         */
        public static class ACTIVITYMOLDBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for ORDER_MERCHANT_TYPR, flat. Its class name keeps the field's spelling.
         */
        public static class ORDERMERCHANTTYPRBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for ATTRACT_INVESTMENT, flat. Setters take any String, including empty text,
         * without checks.
         */
        public static class ATTRACTINVESTMENTBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for museum_banner_display_location, with base columns only. A location code
         * is compared case-sensitively when equals is used.
         */
        public static class MuseumBannerDisplayLocationBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for PURPOSE_LEVEL, with parentId. Levels can be chained by parentId, and
         * nothing here limits how many levels there are.
         */
        public static class PURPOSELEVELBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for ORDERVERIFYSTATUS, flat. Its dicSort is a String, and sorting needs an
         * explicit comparator.
         */
        public static class ORDERVERIFYSTATUSBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for PT_SPACE, with parentId. Space entries can be linked to parent spaces
         * once all ids are indexed.
         */
        public static class PTSPACEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for HOUSE_TYPE, with no parentId. It is distinct from HOUSELAYOUTTYPEBean,
         * even though their fields match.
         */
        public static class HOUSETYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for INDUSTRY_CATEGORY, with parentId. A child with parentId "1" belongs under
         * whichever entry has id equal to "1".
         */
        public static class INDUSTRYCATEGORYBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for CLEARING_FORM, flat. Nothing here ties its dicType to the list it came
         * from, so callers rely on which getter they used.
         */
        public static class CLEARINGFORMBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for MORTGAGE_BANK, with base columns only. Bank names and codes are held as
         * plain text.
         */
        public static class MORTGAGEBANKBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for SPACE_STATUS, flat. Status codes arrive as text, and a numeric comparison
         * first needs parsing that can throw.
         */
        public static class SPACESTATUSBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for FOLLOW_TYPE, with parentId. Follow-up types may nest, and the caller must
         * decide which parentId value marks the top level.
         */
        public static class FOLLOWTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for CHECK_HOUSE_ISSUE_TYPE, flat. Issue types are ordered only by dicSort
         * text or list position.
         */
        public static class CHECKHOUSEISSUETYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for CERTIFICATE_TYPE, with no parentId. Each entry's id is text that is not
         * checked for uniqueness.
         */
        public static class CERTIFICATETYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for HOUSE_DIRECTION, flat. Direction labels in dicVal are kept exactly as
         * given.
         */
        public static class HOUSEDIRECTIONBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for FILE_SPACE_TYPE, with base columns. It is separate from FILEAREATYPEBean
         * and FILETYPEBean, though they share a shape.
         */
        public static class FILESPACETYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for museum_exhibition_category, flat. Category entries cannot nest, because
         * there is no parentId field.
         */
        public static class MuseumExhibitionCategoryBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for LISTED_BOARD, with no parentId. Entries arrive in list order, and nothing
         * here sorts them.
         */
        public static class LISTEDBOARDBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for CHANGE_SAPCE_TYPE, flat. Its class name keeps the field's spelling.
         */
        public static class CHANGESAPCETYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for OFFICE_TYPE, flat. Entries are plain holders whose setters overwrite
         * without checks.
         */
        public static class OFFICETYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for FILE_AREA_TYPE, with base columns only. Area values, if any, are text and
         * need parsing before comparison.
         */
        public static class FILEAREATYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for AMOUNT_TYPE, with no parentId. It is unrelated to AMOUNTNAMEBean despite
         * the shared prefix and the same fields.
         */
        public static class AMOUNTTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for IS_EMT_HOUSE, flat. Any flag it carries is in String fields, not a
         * boolean.
         */
        public static class ISEMTHOUSEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for ANTECEDENT_MONEY_TYPE, flat. Amounts or kinds it names are text only.
         */
        public static class ANTECEDENTMONEYTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for LOG_LST003_TYPE, with parentId. Its entries can be nested by matching
         * parentId to id with equals.
         */
        public static class LOGLST003TYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for CONTACT_TYPE, with no parentId. Contact kinds are flat and distinguished
         * by dicCode.
         */
        public static class CONTACTTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for HISTORY_ACTION, flat. Each action entry is a separate object, with no
         * identity based on id.
         */
        public static class HISTORYACTIONBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for FILE_IS_EFFECT, flat. A state value in dicVal is text that callers must
         * compare with equals.
         */
        public static class FILEISEFFECTBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for OWN_MERCHANT_TYPE, with parentId. Merchant kinds can be grouped under
         * parents by id.
         */
        public static class OWNMERCHANTTYPEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;
            private String parentId;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Entry type for RENTAL_CONTRACT_FIRST_PARTY, with base columns only. Party entries cannot
         * reference one another, because there is no parentId.
         */
        public static class RENTALCONTRACTFIRSTPARTYBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for HOUSE_THEME, flat. It is a separate type from INDUSTRYTHEMEBean, which
         * also has parentId.
         */
        public static class HOUSETHEMEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for POS_IS_LEASE, with no parentId. Its values are plain text, and the
         * setters accept null.
         */
        public static class POSISLEASEBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Entry type for POSITION_ACTION, the first list in DataBean, with base columns only. As
         * with every entry type here, each field starts null and changes only through its own
         * setter.
         */
        public static class POSITIONACTIONBean {
            private String appName;
            private String dicCode;
            private String dicItem;
            private String dicSort;
            private String dicType;
            private String dicVal;
            private String id;

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public String getDicItem() {
                return dicItem;
            }

            public void setDicItem(String dicItem) {
                this.dicItem = dicItem;
            }

            public String getDicSort() {
                return dicSort;
            }

            public void setDicSort(String dicSort) {
                this.dicSort = dicSort;
            }

            public String getDicType() {
                return dicType;
            }

            public void setDicType(String dicType) {
                this.dicType = dicType;
            }

            public String getDicVal() {
                return dicVal;
            }

            public void setDicVal(String dicVal) {
                this.dicVal = dicVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
