package cn.lordara.jtang.ui.baseModel;

import cn.lordara.jtang.model.script.ScriptsItem;
import cn.lordara.jtang.ui.Net.BaseModel1;

import java.util.List;

/**
 * 脚本列表的返回
 */
public class ScriptsItemModel extends BaseModel1 {

    private List<ScriptsItem> data;

    public List<ScriptsItem> getData() {
        return data;
    }
}
