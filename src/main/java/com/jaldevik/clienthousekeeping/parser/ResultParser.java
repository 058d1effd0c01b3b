/*
 * Adds a second parsing pass to BaseResultParser. First parseResult decodes the outer response
 * into a ResultBean. If isSuccess is true, the "data" text is decoded again with Gson into the
 * caller's type and attached with setObject. parseGeneric takes a TypeToken, for generic targets
 * such as lists, and parseClass takes a Class. A failed response comes back without an object, and
 * exceptions inside the try are printed and become null.
 */
package com.jaldevik.clienthousekeeping.parser;

import android.content.Context;

import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

public final class ResultParser extends BaseResultParser {

    private static Context context;

    private static ResultParser instance;

    /**
     * 构造
     */
    private ResultParser() {
        super();
    }

    /**
     * getInstance
     *
     * @param mContext context
     * @return ResultParser
     */
    public static ResultParser getInstance(Context mContext) {
        // Every call replaces the stored Context. The single instance is created on the first
        // call.
        context = mContext;
        if (instance == null) {
            instance = new ResultParser();
        }
        return instance;
    }

    /**
     * parseGeneric
     *
     * @param jsonData  数据
     * @param typeToken 类型
     * @param <T>       类型
     * @return resultBean
     */
    public final <T> ResultBean parseGeneric(String jsonData, TypeToken<T> typeToken) {
        if (AppConstants.debug) {
        }
        // A null typeToken throws here, outside the try, so the NullPointerException reaches the
        // caller instead of becoming a null result.
        typeToken.getType().toString();
        if (AppConstants.debug) {
        }
        try {
            Gson gson = new Gson();

            // A null result here means parseResult could not decode jsonData, and this method
            // passes that null on.
            ResultBean resultBean = parseResult(jsonData);
            if (resultBean == null) {
                return null;
            } else if (!resultBean.isSuccess()) {
                // An unsuccessful response is returned with no object attached, and its data field
                // is never decoded.
                return resultBean;
            }
            // Example: for jsonData {"data":[{...},{...}]} and a TypeToken<List<X>>, extractData
            // yields the array text and Gson builds a two-element List<X>.
            T object = gson.fromJson(extractData(jsonData),
                    typeToken.getType());
            resultBean.setObject(object);
            return resultBean;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * parseClass
     *
     * @param jsonData    数据
     * @param classOfBean 类型
     * @return resultBean
     */
    public final ResultBean parseClass(String jsonData, Class<?> classOfBean) {
        if (AppConstants.debug) {
        }
        // A null classOfBean throws here, outside the try, and the NullPointerException reaches
        // the caller.
        classOfBean.toString();
        if (AppConstants.debug) {
        }
        try {
            Gson gson = new Gson();
            ResultBean resultBean = parseResult(jsonData);
            // There is no null check here, unlike parseGeneric. A malformed response makes this
            // throw NullPointerException, which the generic catch turns into a null result.
            if (resultBean.isSuccess()) {
                Object object = gson.fromJson(extractData(jsonData),
                        classOfBean);
                // Primitives.wrap turns a primitive class such as int.class into Integer.class, so
                // the cast accepts the boxed value that Gson returns.
                resultBean.setObject(Primitives.wrap(classOfBean).cast(object));
            }
            return resultBean;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析结果, 出错时返回 null
     *
     * @param jsonData 数据
     * @return parseResult
     */
    public final ResultBean parseQuietly(String jsonData) {
        if (AppConstants.debug) {
        }
        try {
            // parseResult already handles JsonSyntaxException itself. These catches only see other
            // runtime exceptions, which they turn into null.
            return parseResult(jsonData);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
