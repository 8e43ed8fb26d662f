/*
 * Keeps the company profile held in the static App.userCompanyInfo in step with a private
 * preferences file. recordUserCompanyInfo copies a given profile into that object and then
 * persists it. clearUserCompanyInfo swaps in a fresh object and persists that. getUserCompanyInfo
 * loads the file back into the object. The same twenty keys are written in changeUserCompanyInfo
 * and read in getUserCompanyInfo, so a field added to one must be added to the other.
 */
package com.drarivan.ys.wisdom.industry.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.UserCompanyInfo;

public class UserCompanyInfoShared {

    private final String FILE_USER_COMPANY_INFO = "file_user_company_info";
    private final String CORP_ID = "corp_id";
    private final String CORP_TYPE_ID = "corp_type_id";
    private final String CORP_TYPE_NAME = "corp_type_name";
    private final String REGION_ID = "region_id";
    private final String REGION_NAME = "region_name";
    private final String REGION_CODE = "region_code";
    private final String CORP_NAME = "corp_name";
    private final String CORP_ADDR = "corp_addr";
    /**
     * The stored key strings for certificates and profile begin with crop rather than corp.
     * Renaming them would leave values saved under the old keys unread.
     */
    private final String CORP_CERTIFICATES = "crop_certificates";
    private final String CORP_PROFILETION = "crop_profiletion";
    private final String BUSSINESS_SCOPE = "business_scope";
    private final String CORP_URL = "corp_url";
    private final String CORP_LOGO = "corp_logo";
    private final String CONTACT_PERSON = "contact_person";
    private final String CONTACT_NUMBER = "contact_number";
    private final String CORP_EMAIL = "corp_email";
    private final String EXAMINE = "examine";
    private final String USER_ID = "user_id";
    private final String GMT_CREATE = "gmt_create";
    private final String GMT_MODIFIED = "gmt_modified";

    private Context context;

    public UserCompanyInfoShared() {
        context = App.getApplication();
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(FILE_USER_COMPANY_INFO, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    /**
     * Copies each field into the existing App.userCompanyInfo rather than replacing the reference,
     * so code holding that object sees the new values. App.userCompanyInfo must not be null here.
     */
    public void recordUserCompanyInfo(UserCompanyInfo userCompanyInfo) {
        App.userCompanyInfo.setCorpId(userCompanyInfo.getCorpId());
        App.userCompanyInfo.setCorpTypeId(userCompanyInfo.getCorpTypeId());
        App.userCompanyInfo.setCorpTypeName(userCompanyInfo.getCorpTypeName());
        App.userCompanyInfo.setRegionId(userCompanyInfo.getRegionId());
        App.userCompanyInfo.setRegionName(userCompanyInfo.getRegionName());
        App.userCompanyInfo.setRegionCode(userCompanyInfo.getRegionCode());
        App.userCompanyInfo.setCorpName(userCompanyInfo.getCorpName());
        App.userCompanyInfo.setCorpAddress(userCompanyInfo.getCorpAddress());
        App.userCompanyInfo.setCorpCertificates(userCompanyInfo.getCorpCertificates());
        App.userCompanyInfo.setCorpProfiletion(userCompanyInfo.getCorpProfiletion());
        App.userCompanyInfo.setBusinessScope(userCompanyInfo.getBusinessScope());
        App.userCompanyInfo.setCorpUrl(userCompanyInfo.getCorpUrl());
        App.userCompanyInfo.setCorpLogo(userCompanyInfo.getCorpLogo());
        App.userCompanyInfo.setContactPerson(userCompanyInfo.getContactPerson());
        App.userCompanyInfo.setContactNumber(userCompanyInfo.getContactNumber());
        App.userCompanyInfo.setCorpEmail(userCompanyInfo.getCorpEmail());
        App.userCompanyInfo.setExamine(userCompanyInfo.getExamine());
        App.userCompanyInfo.setUserId(userCompanyInfo.getUserId());
        App.userCompanyInfo.setGmtCreate(userCompanyInfo.getGmtCreate());
        App.userCompanyInfo.setGmtModified(userCompanyInfo.getGmtModified());

        changeUserCompanyInfo();
    }

    public void clearUserCompanyInfo() {
        // Replaces the reference, so code still holding the old object keeps the old values. The
        // fresh object's defaults are then persisted; if a string getter returns null, putString
        // with null removes that key.
        App.userCompanyInfo = new UserCompanyInfo();
        changeUserCompanyInfo();
    }

    public void changeUserCompanyInfo() {
        // All twenty fields go into one editor and one commit, so they are saved together.
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(CORP_ID, App.userCompanyInfo.getCorpId());
        editor.putInt(CORP_TYPE_ID, App.userCompanyInfo.getCorpTypeId());
        editor.putString(CORP_TYPE_NAME, App.userCompanyInfo.getCorpTypeName());
        editor.putInt(REGION_ID, App.userCompanyInfo.getRegionId());
        editor.putString(REGION_NAME, App.userCompanyInfo.getRegionName());
        editor.putString(REGION_CODE, App.userCompanyInfo.getRegionCode());
        editor.putString(CORP_NAME, App.userCompanyInfo.getCorpName());
        editor.putString(CORP_ADDR, App.userCompanyInfo.getCorpAddress());
        editor.putString(CORP_CERTIFICATES, App.userCompanyInfo.getCorpCertificates());
        editor.putString(CORP_PROFILETION, App.userCompanyInfo.getCorpProfiletion());
        editor.putString(BUSSINESS_SCOPE, App.userCompanyInfo.getBusinessScope());
        editor.putString(CORP_URL, App.userCompanyInfo.getCorpUrl());
        editor.putString(CORP_LOGO, App.userCompanyInfo.getCorpLogo());
        editor.putString(CONTACT_PERSON, App.userCompanyInfo.getContactPerson());
        editor.putString(CONTACT_NUMBER, App.userCompanyInfo.getContactNumber());
        editor.putString(CORP_EMAIL, App.userCompanyInfo.getCorpEmail());
        editor.putInt(EXAMINE, App.userCompanyInfo.getExamine());
        editor.putInt(USER_ID, App.userCompanyInfo.getUserId());
        editor.putString(GMT_CREATE, App.userCompanyInfo.getGmtCreate());
        editor.putString(GMT_MODIFIED, App.userCompanyInfo.getGmtModified());
        editor.commit();
    }

    /**
     * Returns nothing; it fills App.userCompanyInfo in place. Missing keys give 0 for numbers and
     * an empty string for text, so before any record the corp id reads 0.
     */
    public void getUserCompanyInfo() {
        SharedPreferences preferences = getSharedPreferences();
        App.userCompanyInfo.setCorpId(preferences.getInt(CORP_ID, 0));
        App.userCompanyInfo.setCorpTypeId(preferences.getInt(CORP_TYPE_ID, 0));
        App.userCompanyInfo.setCorpTypeName(preferences.getString(CORP_TYPE_NAME, ""));
        App.userCompanyInfo.setRegionId(preferences.getInt(REGION_ID, 0));
        App.userCompanyInfo.setRegionName(preferences.getString(REGION_NAME, ""));
        App.userCompanyInfo.setRegionCode(preferences.getString(REGION_CODE, ""));
        App.userCompanyInfo.setCorpName(preferences.getString(CORP_NAME, ""));
        App.userCompanyInfo.setCorpAddress(preferences.getString(CORP_ADDR, ""));
        App.userCompanyInfo.setCorpCertificates(preferences.getString(CORP_CERTIFICATES, ""));
        App.userCompanyInfo.setCorpProfiletion(preferences.getString(CORP_PROFILETION, ""));
        App.userCompanyInfo.setBusinessScope(preferences.getString(BUSSINESS_SCOPE, ""));
        App.userCompanyInfo.setCorpUrl(preferences.getString(CORP_URL, ""));
        App.userCompanyInfo.setCorpLogo(preferences.getString(CORP_LOGO, ""));
        App.userCompanyInfo.setContactPerson(preferences.getString(CONTACT_PERSON, ""));
        App.userCompanyInfo.setContactNumber(preferences.getString(CONTACT_NUMBER, ""));
        App.userCompanyInfo.setCorpEmail(preferences.getString(CORP_EMAIL, ""));
        App.userCompanyInfo.setExamine(preferences.getInt(EXAMINE, 0));
        App.userCompanyInfo.setUserId(preferences.getInt(USER_ID, 0));
        App.userCompanyInfo.setGmtCreate(preferences.getString(GMT_CREATE, ""));
        App.userCompanyInfo.setGmtModified(preferences.getString(GMT_MODIFIED, ""));
    }
}
