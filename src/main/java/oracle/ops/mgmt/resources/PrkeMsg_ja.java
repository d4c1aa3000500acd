/*
 * Japanese messages for the local-node start, stop and status actions of gsdctl on GSD, under keys
 * 1001 to 1012.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public
class PrkeMsg_ja extends ListResourceBundle implements PrkeMsgID {
    public Object[][] getContents() { return contents; }
    /**
     * Keys are plain strings, and a lookup for a key missing from this table falls through to
     * parent bundles, so the key set should stay aligned with the other tables.
     */
    static final Object[][] contents = {



/**GSD **/

        {"1001", "使用方法: gsdctl [options] \n \n 次のオプションを含む: \t start     start the gsd \n\t stop     stop the gsd \n\t stat     query the status of the gsd"},

        {"1002", "gsdctlには1つの引数が必要です。\n ユーザーは次の引数を提供されます {0} {1}"},

        {"1003", "gsdctl {0}は有効なオプションではありません"},

        {"1004", "ローカル・ノードでGSDを正常に起動しました"},

              {"1005", "ローカル・ノードでGSDを正常に停止しました"},

              {"1006", "GSDはローカル・ノードで実行されています"},

              {"1007", "GSDはローカル・ノードで実行されていません"},



        {"1008", "クラスタウェアからのアクティブ・ノードのリストの取得に失敗しました"},

        {"1009", "ローカル・ノードでのGSDの起動に失敗しました"},

        {"1010", "ローカル・ノードでのGSDの停止に失敗しました"},

        {"1011", "ローカル・ノードでのGSDのステータスの取得に失敗しました"},



              {"1012", "gsdctlコマンドがローカル・ノードで成功しました"},




    };
}
