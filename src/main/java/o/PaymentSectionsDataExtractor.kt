package o

import com.alralin.graphql.api.PaymentSectionsQuery
import com.apollographql.apollo.api.Response

/**
 * This class extracts the data inside a [PaymentSectionsQuery] response.
 */
public object PaymentSectionsDataExtractor :
    Function1<Response<PaymentSectionsQuery.Data>, PaymentSectionsQuery.Data?> {
    /**
     * Returns the whole payload rather than one field, so callers pick sections and handle null.
     */
    override fun invoke(p1: Response<PaymentSectionsQuery.Data>): PaymentSectionsQuery.Data? {
        return p1.data
    }
}
