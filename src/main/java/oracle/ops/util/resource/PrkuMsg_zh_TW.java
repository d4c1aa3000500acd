/*
 * Supplies Traditional Chinese (Taiwan) text for cluster deconfiguration and removal messages as a
 * ListResourceBundle. Lookup by a numeric string key returns a pattern whose {n} placeholders the
 * caller fills in.
 */
package oracle.ops.util.resource;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix lets ResourceBundle.getBundle pick this class when the locale is Chinese,
 * Taiwan.
 */
public class PrkuMsg_zh_TW extends ListResourceBundle implements
			oracle.ops.util.resource.PrkuMsgID
{
	/**
	 * ListResourceBundle reads this array to build its key lookup and gets back the shared static
	 * array itself.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row pairs a key with a pattern, and lookup goes by key, so row order does not matter.
	 * Under MessageFormat, doubled apostrophes as in ''Enter'' print a single quote. Keys 1028 and
	 * 1030 map to identical text.
	 */
	static final Object[][] contents =
	{
		{ "1000", "異常狀況發生原因: " },
		{ "1002", "必須要有 {0} 參數."},
		{ "1001", "未預期的引數 {0}."},
		{ "1003", "參數 {0} 需要一個引數."},
                { "1031",
                "若要收集下列資訊, 請在節點 \"{0}\" 上執行 ''ifconfig -a''"},
                { "1010",
                "輸入節點 \"{0}\" 所使用的位址或虛擬 IP 的名稱"},
                { "1011",
		"輸入節點 \"{1}\" 之虛擬 IP \"{0}\" 的 IP 網路遮罩"},
                { "1012",
		"輸入使用虛擬 IP 位址 \"{0}\" 的網路介面名稱"},
                { "1013",
                "IP 位址 \"{0}\" 未在使用中. 可能無法連線「虛擬 IP」位址. 只有在 IP 位址為使用中而且您需要將它停止時才輸入 IP 位址. 否則, 請按 ''Enter''."},
		{ "1014",
                "請以具系統管理者權限的使用者或管理員身份, 在節點 \"{0}\" 執行下列命令."},
                { "1015",
                "未正確停止並取消設定節點 \"{0}\" 上的 Oracle Clusterware. 檔案 \"{1}\" 已存在並據以設定."},
                { "1016",
		"無法停止節點 \"{0}\" 上的 Oracle Clusterware. 請於修正問題後執行命令 \"{1}\"."},
                { "1022",
                "已停止並順利取消設定節點 \"{0}\" 上的 Oracle Clusterware."},
		{ "1027",
		"已停止並取消設定節點 \"{0}\" 上的 Oracle Clusterware."},
                { "1023",
                "發生錯誤 \"{1}\", 未停止並取消設定節點 \"{0}\" 上的 Oracle Clusterware."},
		{ "1017",
		"已順利停止並取消設定 Oracle Clusterware."},
		{ "1024",
		"無法停止並取消設定部分節點上的 Oracle Clusterware. 請先修正問題, 然後重新執行此工具, 以完全移除 Oracle Clusterware 組態和軟體."},
		{ "1026",
		"順利移除 Oracle Cluster Registry (OCR) 內容."},
		{ "1018",
                "請以具系統管理者權限的使用者身份在節點 \"{0}\" 上執行下列命令."},
		{ "1019",
                "請以管理員身份執行下列命令."},
                { "1020",
		"{0} 的 VIP 組態: IP 位址=\"{1}\" 介面=\"{2}\", 網路遮罩=\"{3}\""},
                { "1021",
		"以上的命令也列示在檔案 \"{0}\" 中. 您必須執行這些命令來完全移除 Oracle Clusterware 的組態, 然後重新執行此工具來完全移除 Oracle 軟體."},
                { "1025",
		"警告: 您必須先刪除或降級 Oracle RAC 資料庫並解除安裝 Oracle RAC 本位目錄, 再嘗試移除 Oracle Clusterware 本位目錄."},
                { "1028",
		"完成執行以上的命令之後, 請按 Enter."},
                { "1030",
		"完成執行以上的命令之後, 請按 Enter."},
                { "1029",
		"節點 \"{0}\" 目前沒有回應."}


	};
}
