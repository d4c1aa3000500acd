/*
 * Supplies Japanese message text for string keys such as "2001" through a ListResourceBundle,
 * which ResourceBundle.getBundle selects by the _ja class-name suffix when Japanese is requested.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkaMsg_ja extends ListResourceBundle implements PrkaMsgID
{
  /**
   * Each row pairs a key with its text; row order does not affect lookup, so "2010" sitting before
   * "2004" is harmless.
   */
  static final Object[][] contents = 
  {
    { "2001", "GSDはすでに存在します" }, 
    { "2002", "リスナーはすでに存在します" }, 
    { "2003", "EMエージェントはすでに存在します" }, 
    { "2010", "VIPアドレスはすでに存在します" }, 
    { "2004", "クラスタ用のデータベースが見つかりません" }, 
    { "2005", "IPアドレスを開始および終了するネットマスクは異なります" },
    { "2006", "無効なVIPアドレス範囲" },
    { "2007", "空のVIPアドレス範囲" },
    { "2008", "VIPプールで使用できるVIPアドレスはありません" },
    { "2009", "VIPアドレスが見つかりません" },
    { "2011", "リモート・コマンドが失敗しました。" },
    { "2012", "OCRからのVIPアドレス範囲の構成の取得に失敗しました" },
    { "2013", "OCRへのVIPアドレス範囲の構成の追加に失敗しました" },
    { "2014", "OCRからのVIPアドレス範囲の構成の削除に失敗しました" },
    { "2015", "ノード名が無効です" },
    { "2016", "リスナー名が無効です" },
    { "2017", "指定の範囲にIPアドレスはありません。IPアドレスの正しい範囲を指定してください。" },
    { "2018", "仮想IPはシステム権限ユーザーによってのみ、作成あるいは削除できます。" },
    { "2019", "コマンド\"{0}\"の実行エラーです。ファイルが見つかりません。" },
    { "2020", "VIPアドレスが無効です: \"{0}\"" },
    { "2022", "リソース\"{0}\"の所有者ユーザー名の取得に失敗しました。内部エラーです" },
    { "2023", "リソース\"{0}\"の所有者グループ名の取得に失敗しました。内部エラーです" } 

  };
 
  /**
   * Returns the shared array itself; ListResourceBundle reads it on first lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
}
