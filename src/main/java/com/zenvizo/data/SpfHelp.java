/*
 * Keeps the app's persisted local state in two SharedPreferences files behind one shared instance.
 * "userinfo" holds the signed-in user's profile fields, token and unread counters, and
 * "searchhistpry" holds the search history as a JSON string array plus app-level flags: license
 * agreement, guide display and last version-request time. initSpf must run once with a Context
 * before any other method, because every accessor reads the preference fields it sets. Every write
 * uses commit(), so the value is on disk when the call returns.
 */
package com.zenvizo.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvizo.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SpfHelp {

    /**
     * Private, so the only instance is the one held by SingleFactory.
     */
    private SpfHelp() {
    }

    /**
     * The "userinfo" file, which holds profile data and the generic insertValues keys; null until
     * initSpf runs.
     */
    private SharedPreferences spf;
    /**
     * The second file, which holds the history JSON and the app flags; clearUserInfoSpf never
     * touches it.
     */
    private SharedPreferences spfHistory;


    /**
     * Holder class: the instance is created when this class is first loaded, on the first
     * getInstnce call, and the same object is returned afterwards.
     */
    private static class SingleFactory {
        private static SpfHelp spfHelp = new SpfHelp();
    }

    public static SpfHelp getInstnce() {
        return SingleFactory.spfHelp;
    }

    /**
     * Calling this again reopens the same two files and keeps their contents.
     */
    public void initSpf(Context appContext) {
        spf = appContext.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        spfHistory = appContext.getSharedPreferences("searchhistpry", Context.MODE_PRIVATE);
        // Only a first start writes the empty JSON array, so a saved history survives restarts.
        if (!spfHistory.contains("history")) {
            spfHistory.edit().putString("history","[]").commit();
        }
    }

    /**
     * Kept in the history file, so a profile wipe leaves it in place.
     */
    public void setRequestVersionTime(long time){
        spfHistory.edit().putLong("requestVersionTime",time).commit();
    }

    /**
     * Returns 0 when no time has been saved yet.
     */
    public long getRequestVersionTime(){
        return spfHistory.getLong("requestVersionTime",0);
    }



    public SharedPreferences getSpf(){
        return spf;
    }

    /**
     * Removes every key in the profile file, so afterwards getToken and getSex return "0" and the
     * other getters return "" or 0.
     */
    public void clearUserInfoSpf(){
         spf.edit().clear().commit();
    }
    public void clearSearchHistory(){
         // The history file also holds requestVersionTime, guideIsShow and agreeLicense, so only
         // the history key is removed. Afterwards getString falls back to "[]".
         spfHistory.edit().remove("history").commit();
    }

    /**
     * Entries come back newest first because insertSearchHistory prepends; a stored "[]" yields an
     * empty list.
     */
    public List<String> getSearchHistory(){
        String history =  spfHistory.getString("history", "[]");
        LogUtils.d(history);
        return new Gson().fromJson(history, new TypeToken<List<String>>() {}.getType());
    }
    /**
     * A repeated title moves to the front instead of being stored twice, e.g. [a, b, c] plus b
     * becomes [b, a, c]. A new title is prepended, and when that makes 101 entries the last,
     * oldest one is dropped so the list stays at 100.
     */
    public void insertSearchHistory(String title){
        String history =  spfHistory.getString("history", "[]");
        List<String> list = new Gson().fromJson(history, new TypeToken<List<String>>() {}.getType());
        // indexOf returns an int, so remove(int) deletes by position; because each insert removes
        // the earlier copy first, duplicates do not build up.
        if(list.contains(title)){
            list.remove(list.indexOf(title));
        }
        list.add(0, title);
        //最大纪录数
        if(list.size() > 100){
            list.remove(list.size() - 1);
        }
        String json = new Gson().toJson(list);
        spfHistory.edit().putString("history", json).commit();
    }


    /**
     * Generic writer for keys without a dedicated setter; a null key or value is stored as the
     * empty string instead.
     */
    public void insertValues(String key, String value) {
        key = key!=null ? key : "";
        value = value!=null ? value : "";
        spf.edit().putString(key, value).commit();
    }

    /**
     * Same null-key handling as the String overload; the primitive value itself cannot be null.
     */
    public void insertValues(String key, boolean value) {
        key = key!=null ? key : "";
        spf.edit().putBoolean(key, value).commit();
    }

    public void insertValues(String key, int value) {
        key = key!=null ? key : "";
        spf.edit().putInt(key, value).commit();
    }

    public void insertGuideIsShow(boolean value) {
        spfHistory.edit().putBoolean("guideIsShow", value).commit();
    }

    /**
     * False until insertGuideIsShow(true) has been stored.
     */
    public boolean guideIsShow() {
        return spfHistory.getBoolean("guideIsShow",false);
    }

    /**
     * False until setAgreeLicense(true) is stored; clearUserInfoSpf does not reset it.
     */
    public boolean isAgreeLicense() {
        return spfHistory.getBoolean("agreeLicense", false);
    }
    public void setAgreeLicense(boolean value) {
        spfHistory.edit().putBoolean("agreeLicense", value).commit();
    }



    /**
     * Falls back to the string "0", not "", when no token is stored.
     */
    public String getToken() {
        return  spf.getString("token", "0");
    }

    /**
     * Goes through insertValues, so a null number is stored as "".
     */
    public void setBindTel(String value) {
        insertValues("bind_tel",value);
    }

    public String getId() {
        return  spf.getString("id", "");
    }

    public String getCustomerService() {
        return  spf.getString("customer_service", "");
    }

    public String getName() {
        return  spf.getString("name", "");
    }

    /**
     * Like most profile setters below, null is replaced by "" before writing.
     */
    public void setName(String value) {
        value = value!=null ? value : "";
        spf.edit().putString("name", value).commit();
    }

    public String getAreacode() {
        return  spf.getString("areacode", "");
    }

    public String getTel() {
        return  spf.getString("tel", "");
    }


    public void setTel(String value) {
        value = (value!=null)? value :"";
        spf.edit().putString("tel",value).commit();
    }

    public String getBind_tel() {
        return  spf.getString("bind_tel", "");
    }


    /**
     * Defaults to "0" when absent, unlike most profile getters, which default to "".
     */
    public String getSex() {
        return  spf.getString("sex", "0");
    }

    public void setSex(String value) {
        value = value!=null ? value : "";
        spf.edit().putString("sex",value).commit();
    }

    public String getAddress_info() {
        return  spf.getString("address_info", "");
    }

    public void setAddress_info(String value) {
        value = value!=null ? value : "";
        spf.edit().putString("address_info",value).commit();
    }

    public String getProvince() {
        return  spf.getString("province", "");
    }

    public void setProvince(String value) {
        value = value!=null ? value : "";
        spf.edit().putString("province",value).commit();
    }

    public String getCity() {
        return  spf.getString("city", "");
    }

    public void setCity(String value) {
        value = value!=null ? value : "";
        spf.edit().putString("city",value).commit();
    }

    public String getStatus() {
        return  spf.getString("status", "");
    }

    public String getService() {
        return  spf.getString("service", "");
    }

    public String getIs_review() {
        return  spf.getString("is_review", "");
    }

    public String getImage() {
        return  spf.getString("image", "");
    }

    public void setImage(String value) {
        value = value!=null ? value : "";
        spf.edit().putString("image",value).commit();
    }

    public String getBirthday() {
        return  spf.getString("birthday", "");
    }

    public void setBirthday(String value) {
        value = value!=null ? value : "";
        spf.edit().putString("birthday",value).commit();
    }

    public String getLevel() {
        return  spf.getString("level", "");
    }

    public String getService_consumption() {
        return  spf.getString("service_consumption", "");
    }

    public String getStore_consumption() {
        return  spf.getString("store_consumption", "");
    }

    public String getReceive_all_message() {
        return  spf.getString("receive_all_message", "");
    }

    /**
     * Unlike the other string setters, this one and the two other message setters write the value
     * without replacing null.
     */
    public void setReceive_all_message(String value) {
        spf.edit().putString("receive_all_message",value).commit();
    }

    public String getReceive_order_message() {
        return  spf.getString("receive_order_message", "");
    }

    public void setReceive_order_message(String value) {
        spf.edit().putString("receive_order_message",value).commit();
    }


    public String getReceive_activity_message() {
        return  spf.getString("receive_activity_message", "");
    }

    public void setReceive_activity_message(String value) {
        spf.edit().putString("receive_activity_message",value).commit();
    }

    public String getIs_deleted() {
        return  spf.getString("is_deleted", "");
    }

    public String getCreated_at() {
        return  spf.getString("created_at", "");
    }

    public String getUpdated_at() {
        return  spf.getString("updated_at", "");
    }


    /**
     * getActivity_message_unread returns 0 until a value has been set here.
     */
    public void setActivity_message_unread(int value) {
        spf.edit().putInt("activity_message_unread",value).commit();
    }
    public int getActivity_message_unread() {
        return spf.getInt("activity_message_unread",0);
    }

    public void setOrder_message_unread(int value) {
        spf.edit().putInt("order_message_unread",value).commit();
    }
    public int getOrder_message_unread() {
        return spf.getInt("order_message_unread",0);
    }




}
