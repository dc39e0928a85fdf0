package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.LogFileReader;
import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.AccessoryFile;
import io.mpos.shared.accessories.modules.listener.LogGetListener;
import io.mpos.shared.communicationmodules.SuccessFailureListener;

final class MiuraLogModule$2 implements SuccessFailureListener {
        private MiuraLogModule module;
        private LogFileReader fileReader;
        private LogGetListener listener;

        MiuraLogModule$2(MiuraLogModule module,  LogFileReader fileReader, LogGetListener listener) {
            this.module = module;
            this.fileReader = fileReader;
            this.listener = listener;
        }

        @Override
        public final void onSuccess(Object o) {
            // This name must match the one passed to requestFile in MiuraLogModule$1, or the file
            // is not found.
            AccessoryFile logFile = this.fileReader.getFile("mpi.log");
            // new String(byte[]) decodes the payload with the platform default charset.
            this.listener.success((MiuraPaymentAccessory)module.mAccessory, new String(logFile
                    .getPayload()));
        }

        @Override
        public final void onFailure(MposError error) {
            this.listener.failure((MiuraPaymentAccessory)module.mAccessory, error);
        }
}
