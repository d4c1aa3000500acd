/*
 * Maps the same message keys to Simplified Chinese text for the zh_CN locale, in the shape
 * ResourceBundle expects. A getContents method returns {key, text} rows, which ListResourceBundle
 * loads into its lookup map on first use.
 */
package oracle.ops.util.resource;

import java.util.ListResourceBundle;

public class PrkuMsg_zh_CN extends ListResourceBundle implements PrkuMsgID
{
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Chinese word order puts the node before the VIP in key "1011", yet the text still uses {1}
	 * for the node and {0} for the VIP. Callers therefore pass the same argument order for every
	 * locale.
	 */
	static final Object[][] contents =
	{
	{"1000", "引起异常错误的原因: "},
	{"1002", "要求的参数为 {0}。"},
	{"1001", "异常的参数 {0}。"},
	{"1003", "参数 {0} 需要一个变元。"},
	{"1031", "可以通过在节点 \"{0}\" 上运行 ''ifconfig -a'' 收集以下信息"},
	{"1010", "输入一个地址或在节点 \"{0}\" 上使用的虚拟 IP 的名称"},
	{"1011", "输入节点 \"{1}\" 上的虚拟 IP \"{0}\" 的 IP 网络掩码"},
	{"1012", "输入虚拟 IP 地址 \"{0}\" 处于活动状态的网络接口的名称"},
	{"1013", "IP 地址 \"{0}\" 未处于活动状态。可能无法访问虚拟 IP 地址。请仅在 IP 地址处于活动状态并且需要停止时才输入它。否则, 请按 ''Enter''"},
	{"1014", "以 root 用户或管理员身份在节点 \"{0}\" 上运行以下命令。"},
	{"1015", "Oracle Clusterware 在节点 \"{0}\" 上异常停止并且已取消配置。文件 \"{1}\" 作为已配置的文件存在。"},
	{"1016", "无法在节点 \"{0}\" 上停止 Oracle Clusterware。请在解决该问题后运行命令 \"{1}\"。"},
	{"1022", "Oracle Clusterware 在节点 \"{0}\" 上已停止, 并且已成功取消配置"},
	{"1027", "Oracle Clusterware 已在节点 \"{0}\" 上停止并取消配置"},
	{"1023", "由于发生错误 \"{1}\", Oracle Clusterware 未在节点 \"{0}\" 上停止并取消配置"},
	{"1017", "Oracle Clusterware 已成功停止并取消配置。"},
	{"1024", "在某些节点上停止并取消配置 Oracle Clusterware 失败。请解决该问题并重新运行此工具以完全删除 Oracle Clusterware 配置和软件"},
	{"1026", "成功删除 Oracle 集群注册表 (OCR) 内容。"},
	{"1018", "以 root 用户身份在节点 \"{0}\" 上运行以下命令。"},
	{"1019", "以管理员身份运行以下命令。"},
	{"1020", "{0} 上的 VIP 配置: IP 地址=\"{1}\" 接口=\"{2}\", 网络掩码=\"{3}\""},
	{"1021", "上面显示的命令也列在文件 \"{0}\" 中。您必须执行这些命令以完全删除 Oracle Clusterware 的配置，然后重新运行此工具以完全删除 Oracle 软件"},
	{"1025", "警告: 在尝试删除 Oracle Clusterware 主目录之前, 必须删除或降级 Oracle RAC 数据库并卸载 Oracle RAC 主目录。"},
	{"1028", "完成运行上述命令后按 Enter"},
	{"1030", "完成运行上述命令后按 Enter"},
	{"1029", "节点 \"{0}\" 当前无响应。"}
	};
}
