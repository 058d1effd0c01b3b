/*
 * Subclassing TypeToken fixes ResultBean as the type argument, so getType can read it at run time.
 * The object also keeps a reference to the parser that created it.
 */
package com.jaldevik.clienthousekeeping.parser;

import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.google.gson.reflect.TypeToken;

final class ResultTypeToken extends TypeToken<ResultBean> {
    /**
     * 基础结果分析
     * 
     */
    final BaseResultParser parser;

    /**
     * 结果分析
     * 
     * @param baseResultParser
     *            分析
     */
    ResultTypeToken(BaseResultParser baseResultParser) {
        this.parser = baseResultParser;
    }

}
