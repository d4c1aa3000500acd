/*
 * Traditional Chinese text for the message keys, picked by ResourceBundle.getBundle when the
 * locale is zh_TW.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkaMsg_zh_TW extends ListResourceBundle implements PrkaMsgID
{
  /**
   * Holds the same twenty-two keys as the Japanese, Korean, Portuguese and Simplified Chinese
   * bundles, so each key looks up the same message in every language.
   */
  static final Object[][] contents = 
  {
    { "2001", "GSD 已經存在"}, 
    { "2002", "監聽器已經存在" }, 
    { "2003", "EM 代理程式已經存在" }, 
    { "2010", "VIP 位址已經存在" }, 
    { "2004", "找不到叢集的資料庫" }, 
    { "2005", "開始和結束 IP 位址的網路遮罩不相同"},
    { "2006", "VIP 位址範圍無效" },
    { "2007", "VIP 位址範圍是空的" },
    { "2008", "VIP 集區中沒有 VIP 位址" },
    { "2009", "找不到 VIP 位址" },
    { "2011", "遠端命令失敗" },
    { "2012", "無法從 OCR 取得 VIP 位址範圍組態" },
    { "2013", "無法新增 VIP 位址範圍組態至 OCR" },
    { "2014", "無法移除 OCR 的 VIP 位址範圍組態" },
    { "2015", "節點名稱無效" },
    { "2016", "監聽器名稱無效" },
    { "2017", "指定的範圍中沒有 IP 位址. 請務必指定正確的 IP 位址範圍." },
    { "2018", "只有具有系統權限的使用者才能建立或移除虛擬 IP." },
    { "2019", "執行命令 \"{0}\" 時發生錯誤. 檔案遺失." },
    { "2020", "VIP 位址無效, \"{0}\". "},
    { "2022", "無法取得資源 \"{0}\" 的擁有者使用者名稱, 內部錯誤" },
    { "2023", "無法取得資源 \"{0}\" 的擁有者群組名稱, 內部錯誤" } 

  };
 
  /**
   * Gives ListResourceBundle the rows it indexes on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
}
