package io.mpos.accessories.miura.modules;

import io.mpos.accessories.Accessory;
import io.mpos.accessories.miura.LogFileReader;
import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.listener.LogGetListener;

final class MiuraLogModule$1 implements LogResultListener {
        private MiuraLogModule module;
        private LogGetListener listener;
        MiuraLogModule$1(MiuraLogModule module, LogGetListener listener) {
            this.module = module;
            this.listener = listener;
        }

        /**
         * Runs only after the archive command succeeds. A fresh reader fetches just "mpi.log", and
         * its listener is set before start() so the result has a receiver.
         */
        @Override
        public final void onLogReady(Accessory acc) {
            LogFileReader logFileReader = new LogFileReader((MiuraPaymentAccessory)
                    acc);
            MiuraLogModule$2 callback = new MiuraLogModule$2(this.module, logFileReader, this.listener);
            logFileReader.setListener(callback);
            logFileReader.requestFile("mpi.log");
            logFileReader.start();
        }

        @Override
        public final void onLogError(Accessory acc, MposError error) {
            // Archive errors go straight to the caller, and no file read is attempted.
            this.listener.failure(acc, error);
        }

}
