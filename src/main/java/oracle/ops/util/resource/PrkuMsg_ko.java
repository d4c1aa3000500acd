/*
 * Supplies Korean text for message keys such as "1000" to ResourceBundle lookups.
 * ResourceBundle.getBundle selects this class by its _ko suffix and calls getContents once to
 * build a key-to-text map. Any key absent here is looked up in the parent bundles instead.
 */
package oracle.ops.util.resource;

import java.util.ListResourceBundle;

public class PrkuMsg_ko extends ListResourceBundle implements PrkuMsgID {
	/**
	 * ListResourceBundle calls this when it first needs a key and caches the result, so the shared
	 * array is handed out as is. A null key or value in it makes that loading throw
	 * NullPointerException.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Row order does not matter because lookup goes by the string key in the first column.
	 * Placeholders such as {0} are filled by argument index.
	 */
	static final Object[][] contents = {
		{"1000", "예외 사항 발생 원인: "},
		{"1002", "{0} 매개변수가 필요합니다."},
		{"1001", "예상치 않은 인수 {0}입니다."},
		{"1003", "{0} 매개변수는 인수를 필요로 합니다."},
		{"1031", "다음 정보는 \"{0}\" 노드에서 ''ifconfig -a''를 실행하여 수집할 수 있습니다."},
		{"1010", "\"{0}\" 노드에서 사용되는 가상 IP의 주소 또는 이름을 입력하십시오."},
		{"1011", "\"{1}\" 노드에서 가상 IP \"{0}\"의 IP 네트 마스크를 입력하십시오."},
		{"1012", "가상 IP 주소 \"{0}\"이(가) 활성인 네트워크 인터페이스 이름을 입력하십시오."},
		{"1013", "IP 주소 \"{0}\"은(는) 활성이 아닙니다. 가상 IP 주소에 접근할 수 없습니다. 가상 IP 주소가 활성이고 정지해야 할 필요가 있는 경우에만 IP 주소를 입력하십시오. 그렇지 않은 경우 ''Enter''를 누르십시오."},
		{"1014", "다음 명령을 \"{0}\" 노드에서 루트 사용자 또는 관리자로 실행하십시오."},
		{"1015", "Oracle Clusterware가 \"{0}\" 노드에서 제대로 정지 및 구성 해제되지 않았습니다. \"{1}\" 파일이 구성된 상태로 존재합니다."},
		{"1016", "\"{0}\" 노드에서 Oracle Clusterware 정지를 실패했습니다. 문제를 해결한 후 \"{1}\" 명령을 실행하십시오."},
		{"1022", "Oracle Clusterware가 \"{0}\" 노드에서 정지되고 성공적으로 구성이 해제되었습니다."},
		{"1027", "Oracle Clusterware가 \"{0}\" 노드에서 이미 정지되고 구성이 해제되었습니다."},
		{"1023", "\"{1}\" 오류로 인해 Oracle Clusterware가 \"{0}\" 노드에서 정지 및 구성 해제되지 않았습니다."},
		{"1017", "Oracle Clusterware가 성공적으로 정지되고 구성이 해제되었습니다."},
		{"1024", "일부 노드에서 Oracle Clusterware의 정지 및 구성 해제를 실패했습니다. 문제를 해결하고 이 툴을 다시 실행하여 Oracle Clusterware 구성 및 소프트웨어를 완전히 제거하십시오."},
    {"1026", "OCR(Oracle Cluster Registry) 컨텐트 제거를 성공했습니다."},
		{"1018", "다음 명령을 \"{0}\" 노드에서 루트 사용자로 실행하십시오."},
		{"1019", "다음 명령을 관리자로 실행하십시오."},
		{"1020", "{0}의 VIP 구성: IP 주소=\"{1}\" 인터페이스=\"{2}\", 네트 마스크=\"{3}\""},
		{"1021", "위에 표시된 명령은 \"{0}\" 파일에도 나열됩니다. 이러한 명령을 실행하여 Oracle Clusterware의 구성을 완전히 제거한 다음 이 툴을 다시 실행하여 Oracle 소프트웨어를 완전히 제거해야 합니다."},
		{"1025", "경고: Oracle Clusterware 홈을 제거하려고 시도하기 전에 Oracle RAC 데이터베이스를 삭제하거나 다운그레이드하고 Oracle RAC 홈을 설치 해제해야 합니다."},
		{"1028", "위의 명령 실행을 완료한 후 Enter를 누르십시오."},
		{"1030", "위의 명령 실행을 완료한 후 Enter를 누르십시오."},
		{"1029", "\"{0}\" 노드가 현재 응답하지 않습니다."}
	};
}
