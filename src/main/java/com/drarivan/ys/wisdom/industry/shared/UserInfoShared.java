/*
 * Keeps the static App.userInfo session object and a private SharedPreferences file in step.
 * recordLoginInfo copies a fetched user into App.userInfo, and clearLoginInfo swaps in a blank
 * one. Both then call changeAllUserInfo, which writes every field in one committed batch.
 * getAllUserInfo goes the other way, filling App.userInfo from the file with false, 0 or
 * empty-string defaults for missing keys. App.userInfo is the shared state: edits made to it
 * persist only once changeAllUserInfo runs afterwards.
 */
package com.drarivan.ys.wisdom.industry.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.UserInfo;

/**
 * 个人信息SharedPreferences存储读取
 */
public class UserInfoShared {

    /**
     * Name of the preference file; the constants below are its keys, used by both the write and
     * read paths, so they must stay identical.
     */
    private final String FILE_USER_INFO = "file_user_info";
    private final String IS_LOGIN = "is_login";
    private final String USER_ID = "user_id";
    private final String USER_NAME = "user_name";
    private final String NAME = "name";
    private final String SEX = "sex";
    private final String FACE = "face";
    private final String PASSWORD = "password";
    private final String EMAIL = "email";
    private final String MOBILE = "mobile";
    private final String STATUS = "status";
    private final String ROLE_ID_LIST = "role_id_list";
    private final String CREATE_TIME = "create_time";
    private final String TOKEN = "token";
    private final String ORG_ID = "org_id";
    private final String IS_BIND_COMPANY = "is_bind_company";

    /**
     * Taken once from App.getApplication() at construction; every preference access goes through
     * it.
     */
    private Context context;

    public UserInfoShared() {
        context = App.getApplication();
    }

    public SharedPreferences getSharedPreferences(){
        return context.getSharedPreferences(FILE_USER_INFO,  context.MODE_PRIVATE);
    }

    /**
     * Each call opens a new editor, so edits from separate calls are not batched together and
     * nothing is stored until commit or apply.
     */
    public SharedPreferences.Editor getEditor(){
        return getSharedPreferences().edit();
    }

    /**
     * 记录登录信息
     * @param userInfo 个人信息对象
     */
    public void recordLoginInfo(UserInfo userInfo) {
        // Login is forced to true whatever the incoming object says.
        App.userInfo.setLogin(true);
        App.userInfo.setUserId(userInfo.getUserId());
        App.userInfo.setUsername(userInfo.getUsername());
        App.userInfo.setName(userInfo.getName());
        App.userInfo.setSex(userInfo.getSex());
        App.userInfo.setFace(userInfo.getFace());
        App.userInfo.setPassword(userInfo.getPassword());
        App.userInfo.setEmail(userInfo.getEmail());
        App.userInfo.setMobile(userInfo.getMobile());
        App.userInfo.setStatus(userInfo.getStatus());

        // Both the list and its string form are copied because only the string is persisted.
        App.userInfo.setRoleIdList(userInfo.getRoleIdList());
        App.userInfo.setRoleIds(userInfo.getRoleIds());

        App.userInfo.setCreateTime(userInfo.getCreateTime());
        App.userInfo.setToken(userInfo.getToken());
        App.userInfo.setOrgId(userInfo.getOrgId());
        App.userInfo.setBindCompany(userInfo.isBindCompany());
        changeAllUserInfo();
    }

    public void clearLoginInfo() {
        // Stored values become the defaults of a fresh UserInfo, overwriting the saved session
        // rather than deleting the file.
        App.userInfo = new UserInfo();
        changeAllUserInfo();
    }

    /**
     * 记录全部个人信息
     */
    public void changeAllUserInfo() {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(IS_LOGIN, App.userInfo.isLogin());
        editor.putInt(USER_ID, App.userInfo.getUserId());
        editor.putString(USER_NAME, App.userInfo.getUsername());
        editor.putString(NAME, App.userInfo.getName());
        editor.putInt(SEX, App.userInfo.getSex());
        editor.putString(FACE, App.userInfo.getFace());
        // The password stays in memory only; a copy written by an earlier version is removed.
        editor.remove(PASSWORD);
        editor.putString(EMAIL, App.userInfo.getEmail());
        editor.putString(MOBILE, App.userInfo.getMobile());
        editor.putInt(STATUS, App.userInfo.getStatus());
        // The role list is saved only as its string form under ROLE_ID_LIST.
        editor.putString(ROLE_ID_LIST, App.userInfo.getRoleIds());
        editor.putString(CREATE_TIME, App.userInfo.getCreateTime());
        editor.putString(TOKEN, App.userInfo.getToken());
        editor.putInt(ORG_ID, App.userInfo.getOrgId());
        editor.putBoolean(IS_BIND_COMPANY, App.userInfo.isBindCompany());
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public void getAllUserInfo() {
        SharedPreferences s = getSharedPreferences();
        App.userInfo.setLogin(s.getBoolean(IS_LOGIN, false));
        App.userInfo.setUserId(s.getInt(USER_ID, 0));
        App.userInfo.setUsername(s.getString(USER_NAME, ""));
        App.userInfo.setName(s.getString(NAME, ""));
        App.userInfo.setSex(s.getInt(SEX, 0));
        App.userInfo.setFace(s.getString(FACE, ""));
        // changeAllUserInfo removes this key, so after any such write this read yields the empty
        // default.
        App.userInfo.setPassword(s.getString(PASSWORD, ""));
        App.userInfo.setEmail(s.getString(EMAIL, ""));
        App.userInfo.setMobile(s.getString(MOBILE, ""));
        App.userInfo.setStatus(s.getInt(STATUS, 0));
        App.userInfo.setRoleIds(s.getString(ROLE_ID_LIST, ""));
        // Runs after setRoleIds so any list it builds sees the restored string.
        App.userInfo.setRoleIdList();
        App.userInfo.setCreateTime(s.getString(CREATE_TIME, ""));
        App.userInfo.setToken(s.getString(TOKEN, ""));
        App.userInfo.setOrgId(s.getInt(ORG_ID, 0));
        App.userInfo.setBindCompany(s.getBoolean(IS_BIND_COMPANY, false));
    }

}
