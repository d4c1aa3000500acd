/*
 * Korean messages for gsdctl, covering its usage text, the start, stop and status results for GSD
 * on the local node, and its failures, under keys 1001 to 1012.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public
class PrkeMsg_ko extends ListResourceBundle implements PrkeMsgID {
    /**
     * getBundle picks this class for Korean locales from its _ko suffix, and the keys must match
     * the strings callers look up.
     */
    public Object[][] getContents() { return contents; }
    static final Object[][] contents = {



/**GSD **/

        {"1001", "사용법: gsdctl [옵션] \n \n 옵션은 다음과 같습니다. \t start     GSD 시작 \n\t stop     GSD 정지 \n\t stat     GSD 상태 질의"},

        {"1002", "gsdctl은 하나의 인수를 필요로 합니다.\n 사용자가 {0} {1}을(를) 제공함"},

        {"1003", "gsdctl {0}은(는) 적합한 옵션이 아님"},

        {"1004", "로컬 노드에서 GSD를 성공적으로 시작함"},

              {"1005", "로컬 노드에서 GSD를 성공적으로 정지함"},

              {"1006", "GSD는 로컬 노드에서 실행 중임"},

              {"1007", "GSD는 로컬 노드에서 실행 중이 아님"},



        {"1008", "클러스터웨어에서 활성 노드 목록 가져오기 실패"},

        {"1009", "로컬 노드에서 GSD 시작 실패"},

        {"1010", "로컬 노드에서 GSD 정지 실패"},

        {"1011", "로컬 노드에서 GSD 상태 가져오기 실패"},



              {"1012", "로컬 노드에서 gsdctl 명령을 성공함"},




    };
}
