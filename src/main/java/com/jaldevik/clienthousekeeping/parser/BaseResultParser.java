/*
 * Parses a server response in two parts. extractData returns the raw text of the "data" field, and
 * parseResult maps the whole response onto ResultBean with Gson, getting the target type from
 * ResultTypeToken. Both print parse errors instead of throwing.
 */
package com.jaldevik.clienthousekeeping.parser;

import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResultParser {

    /**
     * 抽取数据
     * 
     * @param jsonData
     * @return 参数
     */
    public static String extractData(String jsonData) {

        // Stays "" when jsonData is not a JSON object. optString also gives "" when "data" is
        // missing, and gives the JSON text of a nested object or array.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            result = jsonObject.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析结果
     *
     * @param jsonData 数据
     * @return 解析
     */
    public final ResultBean parseResult(String jsonData) {
        ResultBean resultBean = null;

        Gson gson = new Gson();
        try {
            // A JsonSyntaxException leaves resultBean null, and that null is what subclasses check
            // to detect a malformed response.
            resultBean = gson.fromJson(jsonData,
                    new ResultTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return resultBean;
    }

}
