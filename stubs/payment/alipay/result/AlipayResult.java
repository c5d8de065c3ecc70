// Stands in for the Alipay result parser: reads the status of a result string
// such as resultStatus={6001};memo={...};result={...}.
package payment.alipay.result;

public class AlipayResult {
    private String resultStatus;

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    /** "9000" paid, "8000" being confirmed, "6001" cancelled; null when absent. */
    public String getResultStatus() {
        return resultStatus;
    }
}
