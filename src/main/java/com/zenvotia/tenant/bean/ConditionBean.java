/*
 * Filter node whose role depends on the constructor used. A title-only group leaves name and value
 * null; a name/value option leaves title null.
 */
package com.zenvotia.tenant.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件。只有 title 的是分组标题（城市首字母、"出租方式"等），其下的选项放在 list 中；
 * name 是提交给服务器的值，value 是显示的文字。
 */
public class ConditionBean {

    private String title;
    private String name;
    private String value;
    /**
     * Created empty for both kinds and returned directly, so callers fill it through getList.
     */
    private final List<ConditionChildBean> list = new ArrayList<>();

    public ConditionBean(String title) {
        this.title = title;
    }

    public ConditionBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<ConditionChildBean> getList() {
        return list;
    }
}
