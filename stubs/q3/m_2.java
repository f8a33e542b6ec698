// Stand-in for com.android.billingclient.api.QueryProductDetailsResult under its minified name.
package q3;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

public class m_2 extends QueryProductDetailsResult {
    public m_2(List<ProductDetails> productDetailsList) {
        super(productDetailsList);
    }
}
