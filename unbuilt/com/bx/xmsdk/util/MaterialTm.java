/*
 * Fetches material settings for a tid and pid pair through HttpRequester and turns the JSON string
 * in the response's data field into MaterialBean objects with Gson. loadMaterialData expects one
 * JSON object and reports a single bean through Callback. loadMaterialDatas expects a JSON array
 * and reports a list through Callbacks. Both pass a transport failure's code and description on
 * unchanged, and report an empty or unparsable payload as a failure of their own. An exception
 * thrown while starting the request is only printed, so the listener then hears nothing.
 */
package com.bx.xmsdk.util;

import android.text.TextUtils;

import com.bx.xmsdk.bean.MaterialBean;
import com.bx.xmsdk.bean.ResponsBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import lib.xm.net.HttpRequester;
import lib.xm.net.LogUtil;
import lib.xm.net.RequestParams;
import lib.xm.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialTm {
    /**
     * Result interface for the single-object request; onFailure receives either the transport's
     * own code or one of the fixed "200" messages below.
     */
    public interface Callback {
        void onSuccess(MaterialBean materialBean);
        void onFailure(String code,String msg);

    }
    /**
     * In the success path, an absent response, empty data, a null bean and any parse exception
     * each end in onFailure with code "200", so the caller cannot tell them apart by code alone,
     * only by message.
     */
    public void loadMaterialData(String tid, String pid, Callback listener){
        try {
            HttpRequester.request("https://saas.campaign.example/","/placeEnter",RequestParams.placeEnter(tid,pid),new ResponseCallback(){

                @Override
                public void onSuccess(ResponsBean responsBean) {
                    if(responsBean!=null){
                        try {
                            String jdata = responsBean.data;
                            LogUtil.log("MaterialTm",jdata);
                            if(TextUtils.isEmpty(jdata)){
                                listener.onFailure("200","请求数据json为空");
                                return;
                            }
                            // Gson returns null for a data string of just null, which lands in the
                            // "material empty" branch rather than the parse-error catch.
                            MaterialBean bean = new Gson().fromJson(jdata,MaterialBean.class);

                            if(bean!=null){
                                if(listener!=null){
                                    listener.onSuccess(bean);
                                }else{

                                    LogUtil.log("MaterialTm","回调未实现");
                                }
                            }else {
                                listener.onFailure("200", "素材为空，联系运营配置");
                            }
                        }catch (Exception ex){
                            listener.onFailure("200", "数据解析失败,请重试");
                        }
                    }else {
                        listener.onFailure("200","请求数据为空");
                    }
                }

                @Override
                public void onFailure(String code, String desc) {
                    if (listener != null) {
                        listener.onFailure(code,desc);
                    }
                }

            });

        }catch (Exception e){
            // Only exceptions thrown while building or sending the request land here; they are
            // printed and no listener method is called.
            e.printStackTrace();
        }
    }
    /**
     * Expects data to be a JSON array of objects, each parsed on its own. Null beans are dropped,
     * and an empty result reports "200". Malformed JSON, a non-object element or a field that does
     * not fit the bean reports "201", and transport errors pass through as they are.
     */
    public void loadMaterialDatas(String tid, String pid, Callbacks listener){
        try {
            HttpRequester.request("https://saas.campaign.example/","/getPlaceMaterials",RequestParams.placeMaterials(tid,pid),new ResponseCallback(){

                @Override
                public void onSuccess(ResponsBean responsBean) {
                    LogUtil.log("这里是responsBean"+responsBean);
                    if(responsBean!=null){
                        String jdata = responsBean.data;
                        LogUtil.log("MaterialTm",jdata);

                        // Emptiness is checked before the try, so an empty payload gets code "200"
                        // and never the "201" parse code.
                        if(TextUtils.isEmpty(jdata)){
                            listener.onFailure("200","请求数据json为空");
                            return;
                        }

                        // Elements are parsed one at a time, but the whole array shares this try,
                        // so one bad element discards every bean parsed before it and no partial
                        // list is delivered.
                        try {
                            JSONArray jsonArray = new JSONArray(jdata);
                            ArrayList<MaterialBean> list = new ArrayList<>();
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is turned back into a JSON string so that Gson
                                // reads one object at a time into MaterialBean.
                                String json = ((JSONObject) jsonArray.get(i)).toString();
                                MaterialBean bean = gson.fromJson(json,MaterialBean.class);
                                if(bean!=null){
                                    list.add(bean);
                                }
                            }
                            // For example, "[{...},{...}]" with two parseable objects yields a
                            // list of two, while "[]" leaves the list empty and reports the
                            // "material empty" failure.
                            if(list.size()>0){
                                listener.onSuccess(list);
                            }else {
                                listener.onFailure("200", "素材为空，联系运营配置");
                            }

                        } catch (JSONException | RuntimeException e) {
                            e.printStackTrace();
                            listener.onFailure("201", "数据解析错误");
                        }
                    }else {
                        listener.onFailure("200","请求数据为空");
                    }
                }

                @Override
                public void onFailure(String code, String desc) {
                    // Transport failures are forwarded only when a listener was supplied.
                    if (listener != null) {
                        listener.onFailure(code,desc);
                    }
                }

            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Result interface for the array request; onSuccess is only called with a non-empty list.
     */
    public interface Callbacks {
        void onSuccess(ArrayList<MaterialBean> materialBeans);
        void onFailure(String code, String msg);
    }
}
