/*
 * Korean counterpart keyed by the same message numbers, loaded by ResourceBundle.getBundle for
 * Korean locales through the _ko suffix on the class name.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkaMsg_ko extends ListResourceBundle implements PrkaMsgID
{
  /**
   * Entries 2019, 2020, 2022 and 2023 hold a {0} placeholder that this bundle returns unfilled, so
   * the caller must supply the value.
   */
  static final Object[][] contents = 
  {
    { "2001", "GSD가 존재함"}, 
    { "2002", "리스너가 존재함"}, 
    { "2003", "EM 에이전트가 존재함"}, 
    { "2010", "VIP 주소가 존재함" },
    { "2004", "클러스터에 대한 데이터베이스를 찾을 수 없음" },
    { "2005", "시작 및 끝 IP 주소의 넷마스크가 다름"},
    { "2006", "부적합한 VIP 주소 범위"},
    { "2007", "비어 있는 VIP 주소 범위"},
    { "2008", "VIP 풀에 사용할 수 있는 VIP 주소가 없음"},
    { "2009", "VIP 주소를 찾을 수 없음" },
    { "2011", "원격 명령을 실패함" },
    { "2012", "OCR에서 VIP 주소 범위 구성 가져오기 실패" },
    { "2013", "OCR에 VIP 주소 범위 구성 추가 실패" },
    { "2014", "OCR에서 VIP 주소 범위 구성 제거 실패" },
    { "2015", "부적합한 노드 이름" },
    { "2016", "부적합한 리스너 이름" },
    { "2017", "지정된 범위에 IP 주소가 없습니다. IP 주소에 대해 정확한 범위를 지정해야 합니다." },
    { "2018", "가상 IP는 시스템 권한 사용자만 생성하거나 제거할 수 있습니다." },
    { "2019", "\"{0}\" 명령을 실행하는 중 오류가 발생했습니다. 파일이 누락되었습니다." },
    { "2020", "VIP 주소 \"{0}\"이(가) 부적합합니다. "},
    { "2022", "\"{0}\" 리소스 소유자의 사용자 이름 가져오기를 실패했습니다. 내부 오류입니다." },
    { "2023", "\"{0}\" 리소스 소유자의 그룹 이름 가져오기를 실패했습니다. 내부 오류입니다." } 

  };
 
  /**
   * Hands back the static array without copying it.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
}
