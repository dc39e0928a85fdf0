/*
 * Actions for an inventory audit flow. They close the current fragment, pass product lists and
 * totals, add or scan products for an audit id, and pause, submit or finish an audit. Unlike most
 * interfaces alongside it, it does not extend BaseInteractor, so implementers need no progress or
 * finished hooks.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.audit.ProductsForInventoryAudit;

import java.util.List;

public interface AuditFragmentsActionsListener {

    void closeCurrentFragment();

    void setProductsForAudit(List<ProductsForInventoryAudit> productsForAudit);

    void setDeletedProductsList(List<ProductsForInventoryAudit> deletedProductsList);

    void setSelectedProductsList(List<ProductsForInventoryAudit> selectedProductsList);

    void setTotalNumberOfProductsForAudit(int total);

    void addProductsForAudit(List<ProductsForInventoryAudit> productsForAudit, int auditId);

    void addScannedProducts(List<ProductsForInventoryAudit> productsForAudit, int auditId);

    /**
     * The isEdit and isCreate flags are passed as separate booleans together with the audit id and
     * product list.
     */
    void scanProductsForAudit(int auditId, boolean isEdit, boolean isCreate,
                              List<ProductsForInventoryAudit> productsForAudit);

    void onPauseAudit(boolean isAuditEvaluationPending);

    void onSubmitAudit(int auditId, int totalProductsInAudit);

    void onAuditSubmitted(boolean isAuditApproved);

    void onToolbarCloseButtonClicked(int from);

    void onToolbarBackButtonClicked();

    void onProductAdded(int totalProductsInAudit);
}
