/*
 * Supplies Japanese text for the numeric message keys, as a ListResourceBundle chosen by the _ja
 * suffix for a Japanese locale. getContents returns the static table. The base class turns that
 * table into a key-to-text map on first lookup and answers later lookups from the map.
 */
package oracle.ops.util.resource;

import java.util.ListResourceBundle;

/**
 * Missing keys are looked up in the parent bundle, if any; otherwise the lookup throws
 * MissingResourceException.
 */
public class PrkuMsg_ja extends ListResourceBundle implements PrkuMsgID 
{
    /*
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() 
    {
        // Returns the same static array on every call.
        return contents;
    }

    /**
     * Texts use Japanese characters and literal braces directly. Placeholders are reordered where
     * the grammar needs it. In 1011, the arguments vip1 and node1 put node1 first in the text,
     * because {1} comes before {0}. Likewise, 1023 prints the error {1} before the node {0}.
     */
    final static Object[][] contents =
    {
        // LOCALIZE THE TRANSLATION OF THE FOLLOWING STRINGS
        { "1000" 				, "次の原因による例外: " },
        { "1002"					, "パラメータ{0}は必須です。" },
        { "1001"					, "予期しない引数{0}です。" },
        { "1003"					, "パラメータ{0}では、引数が必要です。" },
        { "1031"					, "次の情報は、ノード\"{0}\"で''ifconfig -a''を実行することにより収集できます " },
        { "1010"					, "ノード\"{0}\"で使用されているアドレスまたは仮想IP名を入力します" },
        { "1011"					, "ノード\"{1}\"の仮想IP\"{0}\"のIPネットマスクを入力します" },
        { "1012"					, "仮想IPアドレス\"{0}\"がアクティブなネットワーク・インタフェース名を入力します" },
        { "1013"					, "IPアドレス\"{0}\"がアクティブではありません。仮想IPアドレスが使用不可である可能性があります。IPアドレスがアクティブで、それを停止する必要がある場合のみ、IPアドレスを入力します。それ以外の場合、[Enter]を押します" },
        { "1014"					, "ノード\"{0}\"のrootユーザーまたは管理者として次のコマンドを実行します。" },
        { "1015"					, "Oracleクラスタウェアはノード\"{0}\"で正しく停止および構成解除されていません。ファイル\"{1}\"が構成済の状態で存在しています。" },
        { "1016"					, "ノード\"{0}\"でOracleクラスタウェアの停止に失敗しました。問題を修正してからコマンド\"{1}\"を実行してください。" },
        { "1022"					, "Oracleクラスタウェアはノード\"{0}\"で停止され、正常に構成解除されています" },
        { "1027"					, "Oracleクラスタウェアはノード\"{0}\"ですでに停止および構成解除されています" },
        { "1023"					, "エラー\"{1}\"のため、Oracleクラスタウェアはノード\"{0}\"で停止および構成解除されていません" },
        { "1017"					, "Oracleクラスタウェアは正常に停止および構成解除されています。" },
        { "1024"					, "Oracleクラスタウェアの停止および構成解除が一部のノードで失敗しました。問題を修正し、このツールを再実行して、Oracleクラスタウェアの構成とソフトウェアを完全に削除してください" },
        { "1026"					, "Oracle Cluster Registry (OCR)の内容は正常に削除されました。" },
        { "1018"					, "ノード\"{0}\"のrootユーザーとして次のコマンドを実行します。" },
        { "1019"					, "管理者として次のコマンドを実行します。" },
        { "1020"					, "{0}のVIP構成: IPアドレス=\"{1}\"、インタフェース=\"{2}\"、ネットマスク=\"{3}\"" },
        { "1021"					, "前述のコマンドはファイル\"{0}\"にもリストされています。これらのコマンドを実行してOracleクラスタウェアの構成を完全に削除し、その後、このツールを使用してOracleソフトウェアを完全に削除します" },
        { "1025"					, "警告: Oracle Clusterwareホームの削除を試行する前に、Oracle RACデータベースを削除またはダウングレードし、Oracle RACホームをアンインストールする必要があります。" },
        { "1028"					, "前述のコマンドを実行した後、[Enter]を押します" },
        { "1030"					, "前述のコマンドを実行した後、[Enter]を押します" },
		{ "1029"           , "ノード\"{0}\"は現在応答していません。"}
    };


}
