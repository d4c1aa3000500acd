/*
 * Simplified Chinese text for the message keys, returned by ResourceBundle.getBundle for the zh_CN
 * locale.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkaMsg_zh_CN extends ListResourceBundle implements PrkaMsgID
{
  /**
   * The \" sequences are Java escapes that produce literal quote marks around the {0} placeholder,
   * which is left for the caller to fill.
   */
  static final Object[][] contents = 
  {
    { "2001", "GSD 已存在"}, 
    { "2002", "监听程序已存在" }, 
    { "2003", "EM 代理已存在" }, 
    { "2010", "VIP 地址已存在" }, 
    { "2004", "找不到用于该集群的数据库" }, 
    { "2005", "起始和结束 IP 地址的网络掩码不同"},
    { "2006", "VIP 地址范围无效" },
    { "2007", "VIP 地址范围为空" },
    { "2008", "在 VIP 池中没有可用的 VIP 地址" },
    { "2009", "找不到 VIP 地址" },
    { "2011", "远程命令失败" },
    { "2012", "无法从 OCR 获取 VIP 地址范围配置" },
    { "2013", "无法将 VIP 地址范围配置添加到 OCR" },
    { "2014", "无法从 OCR 删除 VIP 地址范围配置" },
    { "2015", "节点名称无效" },
    { "2016", "监听程序名称无效" },
    { "2017", "在指定的范围内不存在任何 IP 地址。请确保指定了正确的 IP 地址范围。" },
    { "2018", "虚拟 IP 只能由具有系统权限的用户创建或删除。" },
    { "2019", "执行命令 \"{0}\" 时出错。缺失文件。" },
    { "2020", "VIP 地址无效, \"{0}\"。"},
    { "2022", "无法获取资源 \"{0}\" 的所有者用户名, 内部错误" },
    { "2023", "无法获取资源 \"{0}\" 的所有者组名, 内部错误" } 
  };
 
  /**
   * Returns the same static array on every call.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
}
