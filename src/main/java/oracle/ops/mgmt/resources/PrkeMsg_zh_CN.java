/*
 * Simplified Chinese messages for the start, stop and status handling of GSD on the local node by
 * gsdctl, keyed 1001 to 1012.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public
class PrkeMsg_zh_CN extends ListResourceBundle implements PrkeMsgID {
    /**
     * The _zh_CN suffix makes getBundle choose this table for Chinese with country CN, and its
     * keys must match the strings callers look up.
     */
    public Object[][] getContents() { return contents; }
    static final Object[][] contents = {



/**GSD **/

        {"1001", "用法: gsdctl [options] \n \n 其中 options 包括: \t start     启动 gsd \n\t stop     停止 gsd \n\t stat     查询 gsd 的状态"},

        {"1002", "gsdctl 需要一个参数。\n用户提供了 {0} {1}"},

        {"1003", "gsdctl {0} 不是有效选项"},

        {"1004", "成功启动了本地节点上的 GSD"},

              {"1005", "成功停止了本地节点上的 GSD"},

              {"1006", "GSD 正在本地节点上运行"},

              {"1007", "GSD 并未在本地节点上运行"},



        {"1008", "无法从集群件中获取活动节点的列表"},

        {"1009", "无法启动本地节点上的 GSD"},

        {"1010", "无法停止本地节点上的 GSD"},

        {"1011", "无法获取本地节点上的 GSD 状态"},



              {"1012", "gsdctl 命令在本地节点上执行成功"},




    };
}
